package org.bukkit.entity;

/** Stand-in for the Bukkit API, not Bukkit: a primed TNT. */
public class TNTPrimed extends Entity
{
}
