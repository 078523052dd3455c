// The stand-in server's console: starts the version service stand-in when asked, loads the plug-in
// jar on the Bukkit stand-in and enables it, then runs one action a line from standard input on
// the server tick (20 a second) and prints all that a player or the log would see. The actions are
// listed in README.md.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandException;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class Console {
    private final Server server;

    private Console(Server server) {
        this.server = server;
    }

    /**
     * Arguments: the plug-in jar, then, for the version service stand-in on port 443, its key store
     * and the folder it serves. The server's folder is the working folder.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 3) {
            VersionService.start(new File(args[1]), new File(args[2]), 443);
            System.out.println("[version service] https://127.0.0.1:443 serves " + args[2]);
        }
        Server server = new Server(new File("."), System.out);
        JavaPlugin plugin = server.loadPlugin(new File(args[0]));
        server.enablePlugin(plugin);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line.trim());
                }
            } catch (Exception e) {
                server.show("[console] " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        Console console = new Console(server);
        while (true) {
            long next = System.currentTimeMillis() + 50;
            server.tick();
            String line = lines.poll();
            if ("stop".equals(line)) {
                server.disablePlugin(plugin);
                server.show("Server stopped");
                System.exit(0);
            }
            if (line != null && !line.isEmpty()) {
                console.run(line);
            }
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    private void run(String line) {
        try {
            int colon = line.indexOf(": /");
            if (line.startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            } else if (colon > 0) {
                server.dispatchCommand(online(line.substring(0, colon)), line.substring(colon + 3));
            } else {
                act(line.split(" +", 3));
            }
        } catch (CommandException e) {
            server.getLogger().log(Level.SEVERE, e.getMessage(), e.getCause());
        } catch (RuntimeException e) {
            server.show("[console] can't do \"" + line + "\": " + e.getMessage());
        }
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "join":
                server.join(words[1]);
                break;
            case "quit":
                server.quit(online(words[1]));
                break;
            case "op":
                server.getOfflinePlayer(words[1]).setOp(true);
                server.show(words[1] + " is now an operator");
                break;
            case "kill":
                server.kill(online(words[1]), words.length > 2 ? online(words[2]) : null);
                break;
            case "place":
                server.place(online(words[1]));
                break;
            case "rename":
                rename(online(words[1]), words[2]);
                break;
            case "craft":
                craft(online(words[1]));
                break;
            case "give":
                Player receiver = online(words[1]);
                ItemStack item = new ItemStack(Material.valueOf(words[2].split(" ")[0].toUpperCase()),
                        words[2].contains(" ") ? Integer.parseInt(words[2].split(" ")[1]) : 1);
                receiver.getInventory().addItem(item);
                server.show(receiver.getName() + " got " + item);
                break;
            case "inv":
                Player owner = online(words[1]);
                for (ItemStack slot : owner.getInventory().getContents()) {
                    if (slot != null) {
                        server.show(owner.getName() + " has " + slot);
                    }
                }
                server.show(owner.getName() + " holds " + owner.getInventory().getItemInMainHand());
                break;
            case "spectate":
                online(words[1]).teleport(online(words[2]).getLocation(), TeleportCause.SPECTATE);
                break;
            case "tp":
                online(words[1]).teleport(online(words[2]).getLocation(), TeleportCause.COMMAND);
                break;
            default:
                server.show("[console] unknown action: " + String.join(" ", words));
        }
    }

    private Player online(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** An anvil: the item in the main hand gets the name. */
    private void rename(Player player, String name) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        ItemMeta meta = hand.getItemMeta();
        if (meta == null) {
            throw new IllegalArgumentException(player.getName() + " holds nothing");
        }
        meta.setDisplayName(name);
        hand.setItemMeta(meta);
        server.show(player.getName() + " renamed the item in hand: " + hand);
    }

    /** Shows each registered recipe's grid and gives the player its result. */
    private void craft(Player player) {
        for (ShapedRecipe recipe : server.getRecipes()) {
            server.show("Recipe " + recipe.getKey() + ":");
            for (String row : recipe.getShape()) {
                StringBuilder text = new StringBuilder(" ");
                for (char c : row.toCharArray()) {
                    ItemStack ingredient = recipe.getIngredientMap().get(c);
                    text.append(" [").append(ingredient == null ? "empty" : ingredient.getType()).append(']');
                }
                server.show(text.toString());
            }
            player.getInventory().addItem(recipe.getResult());
            server.show(player.getName() + " crafted " + recipe.getResult());
        }
    }
}
