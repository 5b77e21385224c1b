package org.bukkit.event;

/** Stand-in for the Bukkit API, not Bukkit: the one priority NoMoeTNT uses. */
public enum EventPriority
{
	HIGH
}
