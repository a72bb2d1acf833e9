// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("console");
    private static final Map<String, Command> commands = new HashMap<>();

    public static PluginManager getPluginManager() { return pluginManager; }

    public static CommandSender getConsoleSender() { return console; }

    /** Made on first call: JavaPlugin asks for declared commands alone. */
    public static Command getPluginCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }

    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }

    /**
     * In this stub a broadcast only prints once through the console sender; Bukkit also sends it
     * to every online player.
     */
    public static void broadcastMessage(String message) { console.sendMessage(message); }

    /** Runs a plug-in's command; any other line is only printed. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0]);
        if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        System.out.println(sender.getName() + ": " + commandLine);
        return false;
    }
}
