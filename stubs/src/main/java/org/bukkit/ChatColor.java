/* Stand-in for the Bukkit API, not Bukkit: a colour is the code that starts a message. */
package org.bukkit;

public enum ChatColor
{
	RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
