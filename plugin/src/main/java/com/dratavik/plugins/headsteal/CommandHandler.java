package com.dratavik.plugins.headsteal;

import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class CommandHandler implements CommandExecutor {

    public CommandHandler() {}


    /**
     * Returning false makes Bukkit show the command's usage. A permission refusal still returns
     * true, because the command counts as handled.
     */
    @Override
    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Switches on the registered command name, so an alias reaches the same branch as the main
        // name.
        switch (command.getName().toLowerCase()) {
            case "hreload":
            {
                //RELOAD
                if (!sender.hasPermission("headsteal.reload")) {
                    // An empty no-permission message in the config means the refusal is silent.
                    if (!Objects.equals(PluginConfig.noPermission, "")) {
                        sender.sendMessage(PluginConfig.colorize(PluginConfig.noPermission));
                    }
                    return true;
                }


                HeadSteal.reloadPlugin(sender);
            }
            break;
            case "hrevive":
            {
                // Revive needs a player name as its first argument. Without one the usage is
                // shown.
                if (args.length <= 0)
                    return false;

                if (args[0] == null)
                    return false;

                //REVIVE
                if (!sender.hasPermission("headsteal.revive")) {
                    if (!Objects.equals(PluginConfig.noPermission, "")) {
                        sender.sendMessage(PluginConfig.colorize(PluginConfig.noPermission));
                    }
                    return true;
                }


                PlayerCommands.stealHead(args[0], sender);
            }
            break;
            case "heliminate":
            {
                // Eliminate needs a player name as its first argument, just like revive.
                if (args.length <= 0)
                    return false;

                if (args[0] == null)
                    return false;

                //Eliminate
                if (!sender.hasPermission("headsteal.eliminate")) {
                    if (!Objects.equals(PluginConfig.noPermission, "")) {
                        sender.sendMessage(PluginConfig.colorize(PluginConfig.noPermission));
                    }
                    return true;
                }

                PlayerCommands.eliminatePlayer(args[0], sender);
            }
            break;
            default:
                return false;
        }

        return true;
    }
}
