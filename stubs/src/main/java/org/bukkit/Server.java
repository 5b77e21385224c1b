/* Stand-in for the Bukkit API, not Bukkit: the players online and the plugin manager. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> onlinePlayers = new ArrayList<Player>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public List<Player> getOnlinePlayers()
	{
		return onlinePlayers;
	}
}
