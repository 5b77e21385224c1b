/* Stand-in for the Bukkit API, not Bukkit: any entity. */
package org.bukkit.entity;

public class Entity
{
}
