// Stand-in for Bukkit's Server: a plain console server, not Bukkit's, that loads plug-ins and plays their jobs from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins, hands them commands and events, and holds a world of numbered blocks. It is
 * also the console, which prints what it is sent.
 */
public class Server implements CommandSender {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private boolean protect;
	
	/**
	 * Starts a server in the current folder with the plug-in jars named, then plays typed lines
	 * until stop or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		for (String jar : args) {
			server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.console(line == null ? "stop" : line));
	}
	
	/**
	 * @param folder the folder that holds plugins/
	 * @param out where the console's lines are printed
	 */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}
	
	/**
	 * Loads the plug-in of a jar or classes folder as its plugin.yml says, registers its commands
	 * and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File path) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = readYaml(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name), readYaml(loader.getResourceAsStream("config.yml")));
		Map<String, Map<String, Object>> described = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		described.forEach((label, properties) -> commands.put(label, new Command(label, (String) properties.get("usage"), plugin)));
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	/**
	 * @return the YAML map in that stream, which it closes; empty where there is none
	 */
	public static Map<String, Object> readYaml(InputStream in) throws IOException {
		try (in) {
			Map<String, Object> values = in == null ? null : new Yaml().load(in);
			return values == null ? new LinkedHashMap<>() : values;
		}
	}
	
	/**
	 * Plays one typed console line.
	 * @return false once the line stopped the server
	 */
	public boolean console(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "as" -> dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
			case "join" -> players.put(words[1], new Player(this, words[1], List.of(words).subList(2, words.length)));
			case "give" -> player(words[1]).setItemInHand(new ItemStack(number(words[2], 0), Integer.parseInt(words[3]), (short) number(words[2], 1)));
			case "setblock" -> setBlock(words);
			case "block" -> {
				Block block = blockAt(words, 1);
				sendMessage(block.getTypeId() + ":" + block.getData());
			}
			case "hand" -> {
				ItemStack item = player(words[1]).getItemInHand();
				sendMessage(item == null ? "empty" : item.getTypeId() + ":" + item.getData().getData() + " x" + item.getAmount());
			}
			case "click", "leftclick" -> {
				Player player = player(words[1]);
				Action action = words[0].equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
				call(new PlayerInteractEvent(player, action, player.getItemInHand(), blockAt(words, 2)));
			}
			case "place" -> {
				BlockState replaced = blockAt(words, 1).getState();
				if (call(new BlockPlaceEvent(setBlock(words)))) {
					replaced.update(true);
				}
			}
			case "grow" -> {
				BlockState state = new BlockState(blockAt(words, 1), number(words[4], 0), (byte) number(words[4], 1));
				if (!call(new BlockGrowEvent(state))) {
					state.update(true);
				}
			}
			case "protect" -> protect = Boolean.parseBoolean(words[1]);
			case "stop" -> {
				plugins.forEach(JavaPlugin::onDisable);
				return false;
			}
			default -> dispatch(this, words);
			}
		} catch (RuntimeException e) {
			sendMessage("Error: " + e);
		}
		return true;
	}
	
	/**
	 * Calls the event, cancelled from the start while the world is protected.
	 * @return whether it is cancelled once its handlers have run
	 */
	private boolean call(Event event) {
		event.setCancelled(protect);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}
	
	/**
	 * @return the player of that name, who must have joined
	 */
	private Player player(String name) {
		return Objects.requireNonNull(players.get(name), "no player named " + name);
	}
	
	/**
	 * Hands a command and its args to the plug-in that registered it.
	 */
	private void dispatch(CommandSender sender, String[] words) {
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	/**
	 * @return the part before (0) or after (1) the colon of an id:data word; no data is 0
	 */
	private static int number(String word, int part) {
		String[] parts = word.split(":");
		return part < parts.length ? Integer.parseInt(parts[part]) : 0;
	}
	
	/**
	 * @return the block at the three coordinates that start at words[from]
	 */
	private Block blockAt(String[] words, int from) {
		return getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}
	
	/**
	 * Sets the block at words[1..3] to the id:data in words[4].
	 */
	private Block setBlock(String[] words) {
		Block block = blockAt(words, 1);
		block.setTypeIdAndData(number(words[4], 0), (byte) number(words[4], 1), true);
		return block;
	}
	
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	@Override
	public void sendMessage(String message) {
		out.println(message);
	}
}
