/*
 * Blocks TNT placement unless the placer holds nomoetnt.tnt. It also cancels every explosion from
 * a TNTPrimed entity, so TNT that is placed and lit still cannot blow up. A denied placement
 * messages the player and alerts every online op or nomoetnt.mod holder.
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
 * @info NoMoeTNTTNTListener - TNT Listener
 */

public class NoMoeTNTTNTListener implements Listener
{
	@EventHandler(priority = EventPriority.HIGH)
	public void onBlockPlace(BlockPlaceEvent event)
	{
		// The early return keeps the else branch from un-cancelling a placement that an earlier
		// listener denied.
		if(event.isCancelled())
			return;

		if (event.getBlock().getType() == Material.TNT)
		{	
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			// Cancellation is set in both branches, so this permission check alone decides whether
			// the TNT is placed.
			if (!player.hasPermission("nomoetnt.tnt"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place TNT!");

				for (Player p : Bukkit.getServer().getOnlinePlayers())
				{
					if (p.isOp())
						p.sendMessage(ChatColor.RED+ "Player " + player.getName() + " tried placing a block of TNT!");
					
					else if (p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried placing a block of TNT!");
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

		// Matching on TNTPrimed leaves explosions from other entities unaffected.
		if(event.getEntity() instanceof TNTPrimed)
			event.setCancelled(true);
	}
}
