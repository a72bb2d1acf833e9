/*
 * Counts the blocks each player breaks while a tournament is running. Each counted break adds one
 * to Ranking.<player name> in the tournament data, and the file is saved after every counted
 * break.
 */
package com.mt.tournament.events;

import com.mt.tournament.cmds.CmdTournament;
import com.mt.tournament.config.Config;
import com.mt.tournament.config.TournamentData;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {
    
    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        FileConfiguration pconfig = Config.getInstance().getConfig();
        Player p = e.getPlayer();
        Block b = e.getBlock();
        if (p == null || b == null) return;
        if (!CmdTournament.running) return;
        // With onlySurvival true, breaks in any other game mode are ignored; when it is false,
        // every break counts.
        if (pconfig.getBoolean("onlySurvival")) {
            if(p.getGameMode() != GameMode.SURVIVAL) return;
            addOne(p);
            saveFile();
        } else if(!pconfig.getBoolean("onlySurvival")) {
            addOne(p);
            saveFile();
        }
    }    

    public void saveFile() {
        TournamentData.getInstance().saveFile();
    }
    
    public void addOne(Player pl) {
        FileConfiguration config = TournamentData.getInstance().getConfig();
        String plName = pl.getName();
        // getInt gives 0 for a player with no entry yet, so a first break stores 1, and a player
        // at 7 becomes 8.
        int broke = config.getInt("Ranking." + plName);
        config.set("Ranking." + plName, ++broke);
    }
}
