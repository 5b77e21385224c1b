/*
 * Stand-in for a Bukkit server, not Bukkit: loads the plug-in that plugin.yml names, hands it the
 * players' actions read from standard input, one a line, and disables it at the end of input:
 * join NAME [op] [PERMISSION ...], place NAME MATERIAL, empty NAME MATERIAL, prime tnt|other.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Echoes each join line and, for every other action, dispatches one event through callEvent,
 * prints whether a handler cancelled it, then prints and clears the messages each online player
 * received.
 */
public class StubServer
{
	public static void main(String[] args) throws Exception
	{
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server();
		Bukkit.setServer(server);
		JavaPlugin plugin = server.getPluginManager().loadPlugin();
		plugin.onEnable();

		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			Event event;
			if (words[0].equals("join"))
			{
				boolean op = words.length > 2 && words[2].equals("op");
				Player player = new Player(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
				players.put(player.getName(), player);
				server.getOnlinePlayers().add(player);
				out.println(line);
				continue;
			}
			else if (words[0].equals("place"))
				event = new BlockPlaceEvent(new Block(Material.valueOf(words[2])), players.get(words[1]));
			else if (words[0].equals("empty"))
				event = new PlayerBucketEmptyEvent(players.get(words[1]), Material.valueOf(words[2]));
			else if (words[0].equals("prime"))
				event = new ExplosionPrimeEvent(words[1].equals("tnt") ? new TNTPrimed() : new Entity());
			else
				throw new IllegalArgumentException("unknown action: " + line);

			server.getPluginManager().callEvent(event);
			out.println(line + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
			for (Player player : server.getOnlinePlayers())
			{
				for (String message : player.getMessages())
					out.println("  to " + player.getName() + ": " + message);
				player.getMessages().clear();
			}
		}
		server.getPluginManager().disablePlugin(plugin);
	}
}
