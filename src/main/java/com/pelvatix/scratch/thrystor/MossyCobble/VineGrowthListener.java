package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

public class VineGrowthListener implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onVineGrow(BlockGrowEvent event) {
		// Spread mode [2] gates everything here. The cobble and brick flags are checked
		// separately, so either conversion can run without the other.
		if(MossyCobble.getSpreadMode()[2]) {
			Block block = event.getNewState().getBlock();
			if((event.getNewState().getType() == Material.VINE)) { // Check if block grows into vine
				// The event comes before the growth, so the grown vine is put in place for the checks.
				event.getNewState().update(true);
				if(MossyCobble.getMossSpread()[0]) { // Check is MossyCobble = true
					MossGrowth.vineGrowMossCobble(block);
				}
				if(MossyCobble.getMossSpread()[1]) { // Check is MossyBrick = true
					MossGrowth.vineGrowMossBrick(block);
				}
			}
		}
	}

}
