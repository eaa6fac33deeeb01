package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * 
 * Listens for an interaction involving right-click on a block
 * Requires both an interaction with a block and an ItemStack
 * Then checks the settings to see if moss spreads given such parameters, as well as checking spreading mode.
 *
 */
public class PlayerRightClickListener implements Listener {
	
	/**
	 * MONITOR priority with ignoreCancelled means this handler runs last and is skipped for
	 * cancelled events.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onPlayerInteract(PlayerInteractEvent event) {
		Block clickedBlock;
		Player player;
		ItemStack chosenItem;
		
		if(!event.hasBlock() || !event.hasItem() || event.getAction() != Action.RIGHT_CLICK_BLOCK) { // Checks to ensure Air hasn't been clicked, only a right-click on a block with an item
			return;
		} else {
			chosenItem = event.getItem();
			player = event.getPlayer();
			clickedBlock = event.getClickedBlock();
			
			/**
			 * Moss growth w/ fertilizer when player right-clicks on a moss block with fertilizer
			 * Player must have permission to use fertilizer.
			 */
			
			if(MossyCobble.getSpreadMode()[0] && (((clickedBlock.getTypeId() == 98) & (clickedBlock.getData() == 1)) | (clickedBlock.getTypeId() == 48)) && (chosenItem.getTypeId() == MossyCobble.getFertilizerItem()) && (chosenItem.getData().getData() == MossyCobble.getFertilizerDV())) {
				// The condition above uses & and |, so every operand is evaluated. Permissions are
				// checked inside growMoss, so one item is used up even when nothing changes.
				MossGrowth.growMoss(clickedBlock, player);
				// The last item empties the hand. Otherwise, the stack is rebuilt from the
				// configured ID and data value with one fewer item, not copied from the held
				// stack.
				if (chosenItem.getAmount() == 1) {
					player.setItemInHand(null);
				} else {
					player.setItemInHand(new ItemStack(MossyCobble.getFertilizerItem(), chosenItem.getAmount() - 1, MossyCobble.getFertilizerDV()));
				}
			}
			
			/**
			 * Silverfish growth when player right-clicks on a silverfish block with silverfish food
			 * Player must have permission in order to spread silverfish.
			 */
			if(MossyCobble.getSpreadMode()[1] && MossyCobble.getMossSpread()[2] && player.hasPermission("mossycobble.silverfish")) {
				// Spreading needs spread mode [1], SilverfishSpread, the silverfish permission, a clicked block of
				// type 97, and a held item matching both the configured food ID and data value.
				if(clickedBlock.getTypeId() == 97 && chosenItem.getTypeId() == MossyCobble.getSilverfishFood() && chosenItem.getData().getData() == MossyCobble.getSilverfishDV()) {
					MossGrowth.spreadSilverfish(clickedBlock);
					if(chosenItem.getAmount() == 1) {
						player.setItemInHand(null);
					} else {
						player.setItemInHand(new ItemStack(MossyCobble.getSilverfishFood(), chosenItem.getAmount() -1 , MossyCobble.getSilverfishDV()));
					}
				}
			}
		}
	}

}
