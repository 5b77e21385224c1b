/* Stand-in for the Bukkit API, not Bukkit: an event, with the cancel flag of the three NoMoeTNT takes. */
package org.bukkit.event;

public class Event
{
	private boolean cancelled;

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
