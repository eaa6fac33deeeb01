package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

public class VineGrowthListener implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onVineGrow(BlockGrowEvent event) {
		// Spread mode [2] gates everything here. The cobble and brick flags are checked
		// separately, so either conversion can run without the other.
		if(MossyCobble.getSpreadMode()[2]) {
			Block block = event.getNewState().getBlock();
			if((block.getType() == Material.VINE)) { // Check if block is vine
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
