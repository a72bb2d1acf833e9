/*
 * Carries out the tournament command, chosen by its lower-cased first argument: start and stop
 * flip the static running flag and broadcast, stop then runs the reward commands, top opens a
 * 54-slot ranking menu for a player, reload rereads the four config files, and anything else, no
 * argument included, gets the usage text. Rankings are read from the Ranking section of
 * TournamentData and ordered by Pages.sortComparator; every reply is a Messages entry with &
 * colour codes translated.
 */
package com.mt.tournament.cmds;

import com.mt.tournament.config.Config;
import com.mt.tournament.config.Messages;
import com.mt.tournament.config.TournamentData;
import com.mt.tournament.config.WinnerReward;
import com.mt.tournament.events.Pages;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CmdTournament implements CommandExecutor {

    /**
     * Static, so all executors share it and reload leaves it as it was; start is refused while it
     * is true, stop while it is false.
     */
    public static boolean running = false;
    public static int last;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        String sub = args.length == 0 ? "" : args[0].toLowerCase();
        if (sub.equals("start") && running) {
            sender.sendMessage(message("alreadyRunning"));
        } else if (sub.equals("start")) {
            running = true;
            // Each tournament starts from an empty ranking.
            TournamentData.getInstance().getConfig().createSection("Ranking");
            TournamentData.getInstance().saveFile();
            Bukkit.broadcastMessage(message("started"));
        } else if (sub.equals("stop") && !running) {
            sender.sendMessage(message("notRunning"));
        } else if (sub.equals("stop")) {
            running = false;
            Bukkit.broadcastMessage(message("ended"));
            reward();
        } else if (sub.equals("top") && !(sender instanceof Player)) {
            sender.sendMessage(message("onlyPlayers"));
        } else if (sub.equals("top")) {
            last = ranking().size();
            Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', "&4&lTournament&c&f"));
            Pages pages = new Pages();
            pages.headPageOne(inv);
            inv.setItem(49, pages.item(Material.ARROW, "&b&lNext Page", "&a46-90"));
            ((Player) sender).openInventory(inv);
        } else if (sub.equals("reload")) {
            Config.getInstance().reloadFile();
            Messages.getInstance().reloadFile();
            WinnerReward.getInstance().reloadFile();
            TournamentData.getInstance().reloadFile();
            sender.sendMessage(message("reloaded"));
        } else {
            sender.sendMessage(message("usage"));
        }
        // Always true, so Bukkit never adds the plugin.yml usage text; the usage reply is sent
        // above instead.
        return true;
    }

    // Ranks as the menu shows them.
    private void reward() {
        // Walks the names in sorted order with a rank counting from 1 and runs, as console, each
        // command listed under that rank's number, with %player% replaced; with Alex on 2 and
        // Steve on 1, Alex gets the list at key 1 and Steve the list at key 2, and a rank with no
        // list runs nothing.
        FileConfiguration rewards = WinnerReward.getInstance().getConfig();
        int rank = 1;
        for (String name : ranking().keySet()) {
            for (String command : rewards.getStringList(String.valueOf(rank++))) {
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", name));
            }
        }
    }

    /**
     * Direct keys of Ranking become names, and their values are read through getInt, giving 0 when
     * not a number; the key order of the map that Pages.sortComparator returns is the rank order
     * used here and by reward.
     */
    private Map<String, Integer> ranking() {
        FileConfiguration config = TournamentData.getInstance().getConfig();
        Map<String, Integer> unsortMap = new HashMap<>();
        for (String s : config.getConfigurationSection("Ranking").getKeys(false)) {
            unsortMap.put(s, config.getInt("Ranking." + s));
        }
        return Pages.sortComparator(unsortMap);
    }

    private String message(String key) {
        return ChatColor.translateAlternateColorCodes('&', Messages.getInstance().getConfig().getString(key));
    }
}
