/*
 * Plugin entry point that, when enabled, registers the four listeners gating TNT, lava, water and
 * rail use, and logs a line on load and on shutdown.
 */
package me.Z645.nomoetnt;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * @info NoMoeTNT - Main Class
 */

public class NoMoeTNT extends JavaPlugin 
{
	/**
	 * The server calls this once on enable, and no listener reacts to events before these
	 * registrations run.
	 */
	public void onEnable()
	{
		PluginManager pm = this.getServer().getPluginManager();
		
		// Event Listeners
		pm.registerEvents(new NoMoeTNTTNTListener(), this);
		pm.registerEvents(new NoMoeTNTLavaListener(), this);
		pm.registerEvents(new NoMoeTNTWaterListener(), this);
		pm.registerEvents(new NoMoeTNTRailsListener(),this);
		
		this.getLogger().info("NoMoeTNTv1 has been loaded successfully!");
	}
	
	public void onDisable()
	{
		this.getLogger().info("NoMoeTNTv1 has been shutdown successfully!");
	}
}
