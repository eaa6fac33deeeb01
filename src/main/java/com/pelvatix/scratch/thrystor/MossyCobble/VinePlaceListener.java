package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class VinePlaceListener implements Listener {
	
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent event) {
		Block block = event.getBlock();
		// Spread mode [3] must be on. The placed vine's data value picks a single face, so a vine
		// attached on several faces converts nothing.
		if((block.getType() == Material.VINE) && (MossyCobble.getSpreadMode()[3])) { // Check if block is vine and is in SPREAD MODE
			if(MossyCobble.getMossSpread()[0]) { // Check is MossyCobble = true
				MossGrowth.vineGrowMossCobble(block);
			}
			if(MossyCobble.getMossSpread()[1]) { // Check is MossyBrick = true
				MossGrowth.vineGrowMossBrick(block);
			}
		}
	}

}
