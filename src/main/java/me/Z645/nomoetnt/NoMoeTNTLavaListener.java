/*
 * Stops players without nomoetnt.lavabucket from emptying lava buckets. A denied player is told,
 * and every online op or nomoetnt.mod holder is alerted. Other bucket types pass through
 * untouched.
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
 * @info NoMoeTNTLavaListener - Lava Listener
 */

public class NoMoeTNTLavaListener implements Listener 
{
	@EventHandler(priority = EventPriority.HIGH)
	public void PlayerBucketEvent(PlayerBucketEmptyEvent event)
	{
		// Returns early on events a lower-priority listener already cancelled, so the else branch
		// below can never re-allow them.
		if(event.isCancelled())
			return;
		
		if(event.getBucket() == Material.LAVA_BUCKET)
		{
			Player player = event.getPlayer();
			
			if (player.isOp())
				event.setCancelled(false);
			
			// Both branches set the cancellation state, so this permission check, not the op test
			// above, decides the outcome.
			if(!player.hasPermission("nomoetnt.lavabucket"))
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "You are not allowed to place Lava!");
				for(Player p : Bukkit.getServer().getOnlinePlayers())
				{
					// The else-if means a player who is both op and moderator receives the alert
					// only once.
					if(p.isOp())
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried placing Lava!");
					else if(p.hasPermission("nomoetnt.mod"))
						p.sendMessage(ChatColor.RED + "Player " + player.getName() + " tried placing Lava!");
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
