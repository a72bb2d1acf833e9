/*
 * Drives a paged leaderboard GUI by matching clicks inside the tournament-titled inventory against
 * arrow buttons. Each arrow clears the inventory and refills it with player heads for ranks 1-45,
 * 46-90 or 91-100. Each page method re-reads the Ranking counts, orders them highest first with
 * sortComparator and labels one head per player with its rank and count. It then adds only its
 * slice, capped by CmdTournament.last, and the arrows are set afterward into slots 48-50.
 */
package com.mt.tournament.events;

import com.mt.tournament.cmds.CmdTournament;
import com.mt.tournament.config.TournamentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Pages implements Listener {
  
    @EventHandler
    public void nextPage(InventoryClickEvent e) {
        String invName = e.getInventory().getTitle();
        ItemStack item = e.getCurrentItem();
        Inventory inv = e.getInventory();
        // The title is compared after turning each & into the section sign, so only this GUI's
        // inventory is handled.
        if (!invName.equals("&4&lTournament&c&f".replaceAll("&", "§"))) return;
        if (e.getWhoClicked() instanceof Player) {
            if (item == null) return;
            // Fresh arrows are built to match against; isSimilar compares display name and lore,
            // so the name and range text tell the four buttons apart.
            ItemStack nextpage = item(Material.ARROW, "&b&lNext Page", "&a46-90"), nextpage100 = item(Material.ARROW, "&b&lNext Page", "&a91-100"),
                    back = item(Material.ARROW, "&b&lBack", "&a1-45"), back45 = item(Material.ARROW, "&b&lBack", "&a46-90");
            // A clicked item matches at most one of these arrows, so only one branch runs even
            // though they are separate ifs.
            if (item.isSimilar(nextpage)) {
                inv.clear();
                headPageTwo(inv);
                inv.setItem(48, back); inv.setItem(50, nextpage100);
            }
            if(item.isSimilar(nextpage100)) {
                inv.clear();
                headPageThree(inv);
                inv.setItem(49, back45);
            }
            if(item.isSimilar(back45)) {
                inv.clear();
                headPageTwo(inv);
                inv.setItem(48, back); inv.setItem(50, nextpage100);
            }
            if(item.isSimilar(back)) {
                inv.clear();
                headPageOne(inv);
                inv.setItem(49, nextpage);
            }
        // Cancelling stops the clicked item from being taken; clicks on an empty slot return
        // before this.
        e.setCancelled(true);
        }
        
    }
        
    
    /**
     * Applies & colour codes to the name, sets a single-line lore on the given stack and returns
     * that same stack.
     */
    private ItemStack item(ItemStack item, String name, String lore) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        meta.setLore(lores(lore));
        item.setItemMeta(meta);
        return item;
    }
    
    public ItemStack item(Material mat, String name, String lore) {
        return this.item(new ItemStack(mat), name, lore);
    }
    
    public void headPageTwo(Inventory inv) {
        FileConfiguration config = TournamentData.getInstance().getConfig();
        Map<String, Integer> unsortMap = new HashMap<>();
        // Values are cast to Integer, so each Ranking entry is read as a whole-number count.
        for (String s : config.getConfigurationSection("Ranking").getKeys(false)) {
            unsortMap.put(s, (Integer) config.get("Ranking." + s));
        }
        Map<String, Integer> sorted = sortComparator(unsortMap);
        // l is the 1-based rank shown in the head's name; tied counts still get different
        // consecutive ranks.
        List<ItemStack> heads = new ArrayList<>(); int l = 1;
        for (String n : sorted.keySet()) {
            ItemStack pl = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            plHead(pl, n, "&a#" + l + " &6" + n, sorted.get(n));
            l++;
            heads.add(pl);
        }
        // count walks the sorted heads. The first 45 are skipped, and heads from index 45 are
        // added while count is below CmdTournament.last, with the loop stopping at 90. With last =
        // 60, this page shows ranks 46-60.
        int count = 0;
        for (ItemStack h : heads) {
            if (count == 90) break;
            if (count < 45) {
                count++;
                continue;
            }
            if (count < CmdTournament.last) {
                inv.addItem(h);
                count++;
            }
        }
    }
    
    public void headPageThree(Inventory inv) {
        FileConfiguration config = TournamentData.getInstance().getConfig();
        Map<String, Integer> unsortMap = new HashMap<>();
        for (String s : config.getConfigurationSection("Ranking").getKeys(false)) {
            unsortMap.put(s, (Integer) config.get("Ranking." + s));
        }
        Map<String, Integer> sorted = sortComparator(unsortMap);
        List<ItemStack> heads = new ArrayList<>(); int l = 1;
        for (String n : sorted.keySet()) {
            ItemStack pl = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            plHead(pl, n, "&a#" + l + " &6" + n, sorted.get(n));
            l++;
            heads.add(pl);
        }
        // Same windowing as page two with bounds 90 and 100, giving ranks 91 to at most 100.
        int count = 0;
        for (ItemStack h : heads) {
            if (count == 100) break;
            if (count < 90) { count++; continue; }
            if (count < CmdTournament.last) {
                inv.addItem(h);
                count++;
            }
        }
        
    }
    
    public void headPageOne(Inventory inv) {
        FileConfiguration config = TournamentData.getInstance().getConfig();
        Map<String, Integer> unsortMap = new HashMap<>();
        for (String s : config.getConfigurationSection("Ranking").getKeys(false)) {
            unsortMap.put(s, (Integer) config.get("Ranking." + s));
        }
        Map<String, Integer> sorted = sortComparator(unsortMap);
        List<ItemStack> heads = new ArrayList<>(); int l = 1;
        for (String n : sorted.keySet()) {
            ItemStack pl = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            plHead(pl, n, "&a#" + l + " &6" + n, sorted.get(n));
            l++;
            heads.add(pl);
        }
        // Adds heads from the top until 45 are placed or CmdTournament.last is reached; the
        // cleared inventory fills from the first slot, so they occupy slots 0-44 at most.
        int count = 0;
        for (ItemStack h : heads) {
            if (count == 45) break;
            if (count < CmdTournament.last) {
                inv.addItem(h);
                count++;
            }
        }
    }    
    
    private void plHead(ItemStack item, String owner, String name, Integer broke) {
        // The head takes the Ranking key as its owner name and gets the block count as lore.
        SkullMeta meta = (SkullMeta)item.getItemMeta();
        meta.setOwner(owner);
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        meta.setLore(lores("&eBroken", "&6" + broke + " &eblocks"));
        item.setItemMeta(meta);
    }
    
    private ArrayList<String> lores(String lore1, String lore2) {
        ArrayList<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', lore1));
        lore.add(ChatColor.translateAlternateColorCodes('&', lore2));
        return lore;
    }
    
    private ArrayList<String> lores(String lore1) {
        ArrayList<String> lore = new ArrayList<>();
        lore.add(ChatColor.translateAlternateColorCodes('&', lore1));
        return lore;
    }
    
    /**
     * Sorts entries ascending by count and then reverses the list to put the highest first, and
     * the LinkedHashMap keeps that order for keySet. For example, {A=5, B=9, C=2} becomes B, A, C.
     */
    public static Map<String, Integer> sortComparator(Map<String, Integer> unsortMap) {
 
        List<Map.Entry<String, Integer>> list = new LinkedList<>(unsortMap.entrySet());
 
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1,
                                           Map.Entry<String, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });
        Collections.reverse(list);
        
        Map<String, Integer> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }
}
