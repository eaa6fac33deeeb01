package com.pelvatix.scratch.thrystor.MossyCobble;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main Class for use with Bukkit and Minecraft API.
 */

public final class MossyCobble extends JavaPlugin {
	
	// Logic booleans to control the plugin's behavior
	private static boolean MossyCobble = true;
	/**
	 * These defaults hold only until onEnable calls reload(), which replaces every setting with
	 * the value from the config.
	 */
	private static boolean MossyBrick = true;
	private static boolean SilverfishSpread = false;
	
	private static boolean PlayerSpreadMoss = true;
	private static boolean PlayerSpreadSilverfish = true;
	
	private static boolean VineGrowthSpreadMoss = false;
	private static boolean VinePlaceSpreadMoss = false;
	
	// Data for fertilizer to spread moss
	private static int FertilizerItem = 351; // ItemID for item to grow moss
	private static short FertilizerDV = 15; // Datavalue of item for use as fertilizer
	
	// Data for hidden silverfish spreading when fed
	private static int SilverfishFood = 339; // ItemID number for item
	private static short SilverfishDV = 0; // Datavalue of item for use as silverfish food
	
	// Instances of listeners for Moss, Silverfish, etc.
	private CommandListener cmdListen = new CommandListener(); // instance: /mossycobble
	private PlayerRightClickListener rightClickListen = new PlayerRightClickListener();
	private VineGrowthListener vineGrowthListen = new VineGrowthListener();
	private VinePlaceListener vinePlaceListen = new VinePlaceListener();
	
	/**
	 *  
	 *  Functions on Enabling (onStart) and Disabling (onStop)
	 *  
	 */
	@Override
	public void onEnable() {
		// Register Events to the bukkit API
		getServer().getPluginManager().registerEvents(rightClickListen, this);
		getServer().getPluginManager().registerEvents(vineGrowthListen, this);
		getServer().getPluginManager().registerEvents(vinePlaceListen, this);
		
		// reload() runs before the status lines, so the log shows the values read from the config,
		// not the field defaults.
		this.reload();
		
		// Output status to the Server console
		this.getLogger().info("MossyCobble enabled!");
		if(MossyCobble) {
			this.getLogger().info("Moss will spread on cobblestone.");
		} else {
			this.getLogger().info("Moss will not spread on cobblestone.");
		}
		
		if(MossyBrick) {
			this.getLogger().info("Moss will spread on stone bricks.");
		} else {
			this.getLogger().info("Moss will not spread on stone bricks.");
		}
		
		if(SilverfishSpread) {
			this.getLogger().info("Hidden silverfish will multiply!");
		} else {
			this.getLogger().info("Hidden silverfish won't spread.");
		}
	}
	
	@Override
	public void onDisable() {		
		this.getLogger().info("MossyCobble disabled!");
	}
	
	/**
	 * - Commands
	 */
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("MossyCobble")) {
			// "reload" is handled before CommandListener. The console may always reload, but a
			// player needs mossycobble.admin. A player without it falls through to
			// CommandListener, which also requires that permission. reload() re-reads the config
			// file and puts every setting in force.
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")) {
				if(!(sender instanceof Player)) {
					this.reload();
					this.getLogger().info("Config reloaded.");
					return true;
				}
				
				Player player = (Player) sender;
			
				if(player.hasPermission("mossycobble.admin")) {
					this.reload();
					player.sendMessage("Config reloaded.");
					return true;
				}
			}
			// After a successful toggle, the file is re-read first so keys edited on disk survive.
			// Then only the three spread flags are written back and saved.
			if(cmdListen.command(sender, cmd, commandLabel, args)) {
				// Reloads config file to ensure data will not be lost
				this.reloadConfig();
				this.getConfig().set("MossyCobble", MossyCobble);
				this.getConfig().set("MossyBrick", MossyBrick);
				this.getConfig().set("SilverfishSpread", SilverfishSpread);
				this.saveConfig();
				return true;
			}
		}
		return false;
	}
	
	/*
	 * - Getter and Setter Methods
	 * 
	 * These methods provide access to the settings for the listeners.
	 * 
	 * Mossy Spread:
	 * array[0] = MossyCobble
	 * array[1] = MossyBrick
	 * array[2] = SilverfishSpread
	 * 
	 * Spread Mode: whether each way of spreading is enabled
	 * array[0] = PlayerSpreadMoss
	 * array[1] = PlayerSpreadSilverfish
	 * array[2] = VineGrowthSpreadMoss
	 * array[3] = VinePlaceSpreadMoss
	 * 
	 * Fertilizer Item:
	 * itemID for item (eg. 351) and data value for item (eg. 15)
	 * 
	 * Silverfish:
	 * itemID for item (eg. 339) and data value for item (eg. 0)
	 */
	
	public static boolean[] getMossSpread() {
		// A new array is built on every call, so changing it does not change any setting.
		boolean[] data = new boolean[3];
		data[0] = MossyCobble;
		data[1] = MossyBrick;
		data[2] = SilverfishSpread;		
		return data;
	}
	
	// Sets one of the Mossy Spread values, by the same index as getMossSpread()
	public static void setMossSpread(int index, boolean value) {
		// Any index other than 0, 1 or 2 is ignored without error.
		if (index == 0) {
			MossyCobble = value;
		} else if (index == 1) {
			MossyBrick = value;
		} else if (index == 2) {
			SilverfishSpread = value;
		}
	}
	
	public static boolean[] getSpreadMode() {
		boolean[] data = new boolean[4];
		data[0] = PlayerSpreadMoss;
		data[1] = PlayerSpreadSilverfish;
		data[2] = VineGrowthSpreadMoss;
		data[3] = VinePlaceSpreadMoss;
		return data;
	}
	
	public static int getFertilizerItem() {
		return FertilizerItem;
	}
	
	public static short getFertilizerDV() {
		return FertilizerDV;
	}
	
	public static int getSilverfishFood() {
		return SilverfishFood;
	}

	public static short getSilverfishDV() {
		return SilverfishDV;
	}

	
	/**
	 *	Reload method - reloads Config and all settings
	 */
	
	public void reload() {
		this.reloadConfig();
		
		MossyCobble = this.getConfig().getBoolean("MossyCobble");
		MossyBrick = this.getConfig().getBoolean("MossyBrick");
		SilverfishSpread = this.getConfig().getBoolean("SilverfishSpread");
		
		PlayerSpreadMoss = this.getConfig().getBoolean("PlayerSpreadMoss");
		PlayerSpreadSilverfish = this.getConfig().getBoolean("PlayerSpreadSilverfish");
		
		VineGrowthSpreadMoss = this.getConfig().getBoolean("VineGrowthSpreadMoss");
		VinePlaceSpreadMoss = this.getConfig().getBoolean("VinePlaceSpreadMoss");
				
		FertilizerItem = this.getConfig().getInt("FertilizerItem");
		// The cast to short drops the high bits of config values outside the short range.
		FertilizerDV = (short) this.getConfig().getInt("FertilizerDV");
		
		SilverfishFood = this.getConfig().getInt("SilverfishFood");
		SilverfishDV = (short) this.getConfig().getInt("SilverfishDV");
	}

}
