// Stand-in for the Bukkit server API.
package org.bukkit.block;

public class Block {
}
