/*
 * Stops players without nomoetnt.waterbucket from emptying water buckets. A denied player is told,
 * and every online op or nomoetnt.mod holder is alerted. Other bucket contents, including lava,
 * are left to other listeners.
 */
package me.Z645.nomoetnt;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

/**
 * @info NoMoeTNTWaterListener - Water Listener
 */

public class NoMoeTNTWaterListener implements Listener
{
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerBucketEvent(PlayerBucketEmptyEvent event)
	{
		// Events already cancelled earlier are skipped, so the else branch below cannot re-allow
		// them.
		if(event.isCancelled())
			return;
		
		if(event.getBucket() == Material.WATER_BUCKET)
		{
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			// This check sets cancellation either way, so it decides the result for ops as well.
			if(!player.hasPermission("nomoetnt.waterbucket"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Water!");
				
				for(Player p : Bukkit.getServer().getOnlinePlayers())
				{
					// The else-if sends a player who is both op and moderator one alert, not two.
					if(p.isOp())
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried placing Water!");
					else if(p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried placing Water!");
				}
			}
			else
				event.setCancelled(false);
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerBucketEmptyEvent(PlayerBucketEmptyEvent event)
	{
		if(event.isCancelled())
			return;
		
	}
}
