// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;

/** A player of the stand-in server, online or offline. Operators hold every permission. */
public class Player implements OfflinePlayer, CommandSender {
    private final Server server;
    private final UUID uuid;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<NamespacedKey> recipes = new HashSet<>();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private boolean online;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Player killer;

    public Player(Server server, UUID uuid, String name, Location location) {
        this.server = server;
        this.uuid = uuid;
        this.name = name;
        this.location = location;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public Player getPlayer() {
        return online ? this : null;
    }

    @Override
    public void sendMessage(String message) {
        server.show("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only operators pass any check here. Bukkit also grants non-operators the permissions
        // whose default is true, plus those that plug-ins attach.
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        server.show(name + "'s game mode is now " + gameMode);
    }

    public Location getLocation() {
        return location.clone();
    }

    public boolean teleport(Location to) {
        return teleport(to, PlayerTeleportEvent.TeleportCause.PLUGIN);
    }

    /** Fires the teleport event; a cancelled one leaves the player where they are. */
    public boolean teleport(Location to, PlayerTeleportEvent.TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, cause);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            server.show(name + "'s teleport (" + cause + ") was cancelled");
            return false;
        }
        // The player always lands on to, because this stub's event carries no destination.
        // Bukkit's event has setTo, which lets handlers redirect the teleport.
        location = to.clone();
        server.show(name + " teleported to " + location);
        return true;
    }

    public void playEffect(EntityEffect effect) {
        server.show("[effect] " + name + ": " + effect);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        server.show("[title to " + name + "] " + title + " / " + subtitle);
    }

    public void kickPlayer(String message) {
        online = false;
        server.show(name + " was kicked: " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public boolean hasDiscoveredRecipe(NamespacedKey recipe) {
        return recipes.contains(recipe);
    }

    public boolean discoverRecipe(NamespacedKey recipe) {
        boolean added = recipes.add(recipe);
        if (added) {
            server.show(name + " discovered recipe " + recipe);
        }
        return added;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        /** Brings the dead player back at the spawn. */
        public void respawn() {
            // The player always returns at the server spawn and no respawn event fires. Bukkit
            // fires PlayerRespawnEvent and may use a bed spawn instead.
            location = server.getSpawn();
            server.show(name + " respawned");
        }
    }
}
