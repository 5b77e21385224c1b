/* Stand-in for the Bukkit API, not Bukkit: the base of a plug-in's main class. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin
{
	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getName());
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
