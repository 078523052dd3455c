// Stand-in for the Bukkit server API (org.bukkit), written for this project's plug-in and tests:
// one server with its players, plug-ins, commands, recipes and tick scheduler. Everything a player
// or the log would see is shown as a line (colour codes removed) on the output and kept for tests.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Server {
    private static final Location SPAWN = new Location(0.5, 64, 0.5);
    private final File root;
    private final PrintStream out;
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private final Logger logger = createLogger("");
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    /** The last name of each player who has ever joined, by UUID, kept in root/players.yml. */
    private final YamlConfiguration names;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();

    /** A server whose plug-ins keep their data under root/plugins; out may be null. */
    public Server(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
        names = YamlConfiguration.loadConfiguration(new File(root, "players.yml"));
    }

    /** Shows one line, without colour codes, as a player or the log would see it. */
    public void show(String line) {
        String plain = ChatColor.stripColor(line);
        shown.add(plain);
        if (out != null) {
            out.println(plain);
        }
    }

    /** Every line shown so far. */
    public List<String> getShown() {
        synchronized (shown) {
            return new ArrayList<>(shown);
        }
    }

    /** A logger whose records are shown as "[LEVEL] prefix message". */
    public Logger createLogger(String prefix) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                StringWriter text = new StringWriter();
                text.append('[').append(record.getLevel().getName()).append("] ").append(prefix).append(record.getMessage());
                if (record.getThrown() != null) {
                    text.append(System.lineSeparator());
                    record.getThrown().printStackTrace(new PrintWriter(text));
                }
                show(text.toString());
            }

            @Override
            public void flush() {}

            @Override
            public void close() {}
        });
        return created;
    }

    /** Where players first join and respawn. */
    public Location getSpawn() {
        return SPAWN.clone();
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Advances the server by one tick, running the tasks due. */
    public void tick() {
        scheduler.tick();
    }

    /** Loads the plug-in of a jar (or class folder) from its plugin.yml, with its commands. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + description.getName()), loader);
        description.getCommands().forEach((name, usage) -> commands.put(name.toLowerCase(), new PluginCommand(name, usage, plugin)));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        logger.info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        plugin.setEnabled(true);
    }

    /** Disables the plug-in, then cancels its tasks and drops its listeners. */
    public void disablePlugin(JavaPlugin plugin) {
        logger.info("Disabling " + plugin.getName());
        plugin.setEnabled(false);
        scheduler.cancelTasks(plugin);
        pluginManager.unregister(plugin);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Runs a command line (without the slash). An unknown command is answered as such; an executor
     * that returns false makes the sender see the usage, and one that throws gives a
     * CommandException.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                for (String line : command.getUsage().replace("<command>", words[0]).split("\n")) {
                    sender.sendMessage(line);
                }
            }
        } catch (Throwable e) {
            throw new CommandException("Unhandled exception executing command '" + words[0] + "' in plugin "
                    + command.getPlugin().getName(), e);
        }
        return true;
    }

    public int broadcastMessage(String message) {
        show("[broadcast] " + message);
        return getOnlinePlayers().size();
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.stream().noneMatch(known -> known.getKey().equals(recipe.getKey())) && recipes.add(recipe);
    }

    public List<ShapedRecipe> getRecipes() {
        return new ArrayList<>(recipes);
    }

    /** The player with that UUID, online or not; a UUID that never joined gives a player without a name. */
    public synchronized OfflinePlayer getOfflinePlayer(UUID uuid) {
        return players.computeIfAbsent(uuid, id -> new Player(this, id, names.getString(id.toString()), SPAWN.clone()));
    }

    public synchronized List<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<>();
        players.values().stream().filter(Player::isOnline).forEach(online::add);
        return online;
    }

    /** The online player of that name, ignoring case, or null. */
    public Player getPlayer(String name) {
        return getOnlinePlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** The player of that name (with the offline-mode UUID of the name), online or not. */
    public synchronized Player getOfflinePlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        Player player = players.get(uuid);
        if (player == null || player.getName() == null) {
            player = new Player(this, uuid, name, SPAWN.clone());
            players.put(uuid, player);
        }
        return player;
    }

    /**
     * A player logs in and, when the login is allowed, joins at the spawn of a first join or where
     * they left.
     */
    public Player join(String name) {
        Player player = getOfflinePlayer(name);
        if (player.isOnline()) {
            return player;
        }
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            show(name + " could not log in: " + login.getKickMessage());
            return player;
        }
        player.setOnline(true);
        remember(player);
        show(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    private synchronized void remember(Player player) {
        names.set(player.getUniqueId().toString(), player.getName());
        try {
            names.save(new File(root, "players.yml"));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write the players' names under " + root, e);
        }
    }

    public void quit(Player player) {
        player.setOnline(false);
        show(player.getName() + " left the game");
    }

    /**
     * The victim dies, killed by killer or (null) by another cause. The drops are the victim's
     * inventory as the death event leaves them; the killer picks them up.
     */
    public void kill(Player victim, Player killer) {
        victim.setKiller(killer);
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : victim.getInventory().getContents()) {
            if (item != null) {
                drops.add(item.clone());
            }
        }
        PlayerDeathEvent death = new PlayerDeathEvent(victim, drops,
                killer == null ? victim.getName() + " died" : victim.getName() + " was slain by " + killer.getName());
        pluginManager.callEvent(death);
        victim.getInventory().clear();
        if (death.getDeathMessage() != null) {
            broadcastMessage(death.getDeathMessage());
        }
        for (ItemStack drop : death.getDrops()) {
            if (killer != null) {
                killer.getInventory().addItem(drop);
                show(killer.getName() + " picked up " + drop);
            } else {
                show(victim.getName() + " dropped " + drop);
            }
        }
        if (killer != null) {
            show(killer.getName() + " holds " + killer.getInventory().getItemInMainHand());
        }
    }

    /** The player places the item in their main hand as a block at their spot. */
    public void place(Player player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (hand.getType() == Material.AIR) {
            show(player.getName() + " has nothing to place");
            return;
        }
        Location at = player.getLocation();
        Block block = new Block(new Location(at.getBlockX(), at.getBlockY(), at.getBlockZ()), hand.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, hand, player, EquipmentSlot.HAND);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            show(player.getName() + "'s placing of " + hand.getType() + " was cancelled");
        } else {
            hand.setAmount(hand.getAmount() - 1);
            player.getInventory().setItem(EquipmentSlot.HAND, hand);
            show(player.getName() + " placed " + block.getType() + " at " + block.getLocation());
        }
        show(player.getName() + " holds " + player.getInventory().getItemInMainHand());
    }
}
