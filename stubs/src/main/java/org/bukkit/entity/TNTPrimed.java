/* Stand-in for the Bukkit API, not Bukkit: a primed TNT. */
package org.bukkit.entity;

public class TNTPrimed extends Entity
{
}
