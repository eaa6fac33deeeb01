// Stand-in for Bukkit's Action: how a player interacts with a block.
package org.bukkit.event.block;

/**
 * The click of a player's interaction.
 */
public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
