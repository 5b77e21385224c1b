/* Stand-in for the Bukkit API, not Bukkit: a player holds only the permissions it was given. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Player
{
	private final String name;
	private final boolean op;
	private final List<String> permissions;
	private final List<String> messages = new ArrayList<String>();

	public Player(String name, boolean op, String... permissions)
	{
		this.name = name;
		this.op = op;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName()
	{
		return name;
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		messages.add(message);
	}

	/** The messages received so far. */
	public List<String> getMessages()
	{
		return messages;
	}
}
