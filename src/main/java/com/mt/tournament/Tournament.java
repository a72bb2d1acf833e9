/*
 * Enables the plug-in: it publishes itself in the static plugin field, creates the four config
 * singletons up front, registers BlockBreak and Pages as event listeners and hands the tournament
 * command to CmdTournament; log writes an info line through the plug-in's logger.
 */
package com.mt.tournament;

import com.mt.tournament.cmds.CmdTournament;
import com.mt.tournament.config.Config;
import com.mt.tournament.config.Messages;
import com.mt.tournament.config.TournamentData;
import com.mt.tournament.config.WinnerReward;
import com.mt.tournament.events.BlockBreak;
import com.mt.tournament.events.Pages;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Tournament extends JavaPlugin {

    public static Tournament plugin;

    @Override
    public void onEnable() {
        // Set first: ConfigLoader reads it when it initialises.
        plugin = this;
        Config.getInstance();
        Messages.getInstance();
        WinnerReward.getInstance();
        TournamentData.getInstance();
        Bukkit.getPluginManager().registerEvents(new BlockBreak(), this);
        Bukkit.getPluginManager().registerEvents(new Pages(), this);
        // getCommand gives null when plugin.yml does not declare the command, so that entry must
        // stay.
        getCommand("tournament").setExecutor(new CmdTournament());
    }

    public void log(String message) {
        getLogger().info(message);
    }
}
