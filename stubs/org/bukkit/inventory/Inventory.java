// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item; }

    public void clear() { Arrays.fill(items, null); }

    /** Each item goes into the first empty slot. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            int i = Arrays.asList(items).indexOf(null);
            if (i >= 0) items[i] = item;
        }
    }

    /** The title, then each filled slot, as the console shows it. */
    @Override
    public String toString() {
        String s = title;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) s += "\n  " + i + ": " + items[i];
        }
        return s;
    }
}
