// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name) { super(name); }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode mode) { this.gameMode = mode; }

    public Inventory getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) { this.openInventory = inventory; }

    /**
     * Messages print with the name in brackets here, instead of reaching a client as in Bukkit.
     */
    @Override
    public void sendMessage(String message) { super.sendMessage("[" + getName() + "] " + message); }
}
