package org.bukkit.entity;

/** Stand-in for the Bukkit API, not Bukkit: any entity. */
public class Entity
{
}
