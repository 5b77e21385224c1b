/* Stand-in for the Bukkit API, not Bukkit: an entity is about to explode. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ExplosionPrimeEvent extends Event
{
	private final Entity entity;

	public ExplosionPrimeEvent(Entity entity)
	{
		this.entity = entity;
	}

	public Entity getEntity()
	{
		return entity;
	}
}
