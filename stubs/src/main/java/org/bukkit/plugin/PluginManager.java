/* Stand-in for the Bukkit server, not Bukkit: loads plug-ins and hands events to their listeners. */
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<JavaPlugin, List<Listener>> listeners = new LinkedHashMap<JavaPlugin, List<Listener>>();

	/** Creates the class that the line "main:" of plugin.yml on the class path names. */
	public JavaPlugin loadPlugin() throws Exception
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8"));
		for (String line; (line = in.readLine()) != null;)
			if (line.startsWith("main:"))
				return (JavaPlugin) Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance();
		throw new IllegalStateException("plugin.yml names no main class");
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		if (!listeners.containsKey(plugin))
			listeners.put(plugin, new ArrayList<Listener>());
		listeners.get(plugin).add(listener);
	}

	/** Calls every registered @EventHandler method whose parameter takes the event. */
	public void callEvent(Event event) throws Exception
	{
		for (List<Listener> registered : listeners.values())
			for (Listener listener : registered)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)
							&& method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
	}

	/** Disables the plug-in and drops every listener registered with it. */
	public void disablePlugin(JavaPlugin plugin)
	{
		plugin.onDisable();
		listeners.remove(plugin);
	}
}
