// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: calls each @EventHandler method for every
// event of its parameter's type, in the order registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> methods = new ArrayList<Method>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				listeners.add(listener);
				methods.add(m);
			}
		}
	}

	/**
	 * A handler that throws is reported in one line, as a server logs it, and the others still run.
	 */
	public void callEvent(Event event) {
		for (int i = 0; i < methods.size(); i++) {
			if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					methods.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					Bukkit.getServer().print("[error] Could not pass " + event.getClass().getSimpleName() + " to "
							+ listeners.get(i).getClass().getName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
