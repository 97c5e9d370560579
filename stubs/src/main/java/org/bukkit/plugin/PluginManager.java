// Stand-in for Bukkit: loads plugin.yml's main; calls handlers by priority.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<Method, Object> handlers = new LinkedHashMap<>();
	public Plugin loadPlugin(InputStream pluginYml) throws ReflectiveOperationException {
		Scanner yml = new Scanner(pluginYml);
		yml.findWithinHorizon("(?m)^main:\\s*(\\S+)", 0);
		return (Plugin) Class.forName(yml.match().group(1)).newInstance();
	}
	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Object listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
	}
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) handlers.forEach((m, listener) -> {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h.priority() != priority || !m.getParameterTypes()[0].isInstance(event) || h.ignoreCancelled() && event.isCancelled()) return;
			// Handler exceptions propagate as IllegalStateException; Bukkit logs them and goes on.
			try { m.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		});
	}
}
