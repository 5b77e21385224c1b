/* Stand-in for the Bukkit API, not Bukkit: the materials NoMoeTNT names, and STONE. */
package org.bukkit;

public enum Material
{
	TNT, LAVA_BUCKET, WATER_BUCKET, ACTIVATOR_RAIL, RAILS, POWERED_RAIL, DETECTOR_RAIL, STONE
}
