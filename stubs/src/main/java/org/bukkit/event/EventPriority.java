/* Stand-in for the Bukkit API, not Bukkit: the one priority NoMoeTNT uses. */
package org.bukkit.event;

public enum EventPriority
{
	HIGH
}
