/*
 * Gates placement of four rail kinds behind the single nomoetnt.rails permission and cancels
 * explosions of primed TNT. onBlockPlace runs four independent type checks. A block has one type,
 * so at most one branch acts per event. That branch either cancels the placement, tells the placer
 * and alerts ops and nomoetnt.mod holders, or clears cancellation when the permission is held.
 * onExplosionPrime repeats the TNT listener's check, so both listeners act on the same explosions.
 */
package me.Z645.nomoetnt;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;

/**
 * @info NoMoeTNTRailsListener - Rails Listener
 */

public class NoMoeTNTRailsListener implements Listener
{
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event)
	{
		// Events already cancelled by lower-priority listeners are left alone, so the else
		// branches below never re-allow a placement that another listener denied.
		if(event.isCancelled())
			return;

		if (event.getBlock().getType() == Material.ACTIVATOR_RAIL)
		{	
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			// Cancellation is set in both branches, so this check, rather than the op test above,
			// fixes the final result.
			if (!player.hasPermission("nomoetnt.rails"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Activator Rails!");

				for (Player p : Bukkit.getServer().getOnlinePlayers())
				{
					// Each online player gets at most one alert, tested as op first and moderator
					// second.
					if (p.isOp())
						p.sendMessage(ChatColor.RED+ "Player " + player.getName() + " tried to place an Activator Rail.");
					
					else if (p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried to place an Activator Rail.");
				}
			} 
			else
				event.setCancelled(false);
		}
		
		// Same flow as the activator rail branch with only the message text changed, and the same
		// nomoetnt.rails permission.
		if (event.getBlock().getType() == Material.RAILS)
		{	
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			if (!player.hasPermission("nomoetnt.rails"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Rails!");

				for (Player p : Bukkit.getServer().getOnlinePlayers())
				{
					if (p.isOp())
						p.sendMessage(ChatColor.RED+ "Player " + player.getName() + " tried to place a Rail.");
					else if (p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried to place a Rail.");
				}
			} else
				event.setCancelled(false);
		}
		
		if (event.getBlock().getType() == Material.POWERED_RAIL)
		{	
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			if (!player.hasPermission("nomoetnt.rails"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Powered Rails!");
	
				for (Player p : Bukkit.getServer().getOnlinePlayers())
				{
					if (p.isOp())
						p.sendMessage(ChatColor.RED+ "Player " + player.getName() + " tried to place a Powered Rail.");
					else if (p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried to place a Powered Rail.");
				}
			} else
				event.setCancelled(false);
		}
		
		if (event.getBlock().getType() == Material.DETECTOR_RAIL)
		{	
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			if (!player.hasPermission("nomoetnt.rails"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Detector Rails!");

				for (Player p : Bukkit.getServer().getOnlinePlayers())
				{
					if (p.isOp())
						p.sendMessage(ChatColor.RED+ "Player " + player.getName() + " tried to place a Detector Rail.");
					else if (p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried to place a Detector Rail.");
				}
			} 
			else
				event.setCancelled(false);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onExplosionPrime(ExplosionPrimeEvent event)
	{
		if(event.isCancelled())
			return;

		// Only primed TNT matches, so explosions from other entities such as creepers proceed.
		// With the TNT listener also registered, one of the two handlers sees the event already
		// cancelled and returns at the check above.
		if(event.getEntity() instanceof TNTPrimed)
			event.setCancelled(true);
	}
}
