// Stand-in for the Bukkit server: its console (see README.md).
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole {
    private static final Map<String, Player> players = new HashMap<>();

    /** Enables the main class of plugin.yml, with the data folder pluginsFolder/name. */
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.description = description;
        // A plain named logger; Bukkit's plugin logger also prefixes each record with the plugin's
        // prefix or name.
        plugin.logger = Logger.getLogger((String) description.get("name"));
        plugin.dataFolder = new File(pluginsFolder, plugin.logger.getName());
        // Only onEnable runs here; Bukkit calls onLoad before it enables a plugin.
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        load(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                run(in.nextLine().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Runs one typed line, then shows the menu that its player has open. */
    public static void run(String line) throws Exception {
        String[] w = line.split(" +");
        if (line.startsWith("/")) Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.substring(1));
        if (line.startsWith("/") || w.length < 2) return;
        Player p = players.computeIfAbsent(w[0], Player::new);
        if (w[1].startsWith("/")) Bukkit.dispatchCommand(p, line.substring(line.indexOf('/') + 1));
        if (w[1].equals("break")) Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new Block(), p));
        if (w[1].equals("mode")) p.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
        if (w[1].equals("click") && p.getOpenInventory() != null) {
            Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(w[2])));
        }
        if (p.getOpenInventory() != null) System.out.println(p.getOpenInventory());
    }
}
