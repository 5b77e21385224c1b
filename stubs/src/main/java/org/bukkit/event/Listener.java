package org.bukkit.event;

/** Stand-in for the Bukkit API, not Bukkit: a holder of @EventHandler methods. */
public interface Listener
{
}
