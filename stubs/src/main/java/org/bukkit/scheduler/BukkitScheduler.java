// Stand-in for Bukkit: tasks run as the host advances ticks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	public void runTaskLater(Plugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }
	public void advance(long ticks) { tick += ticks; new LinkedHashMap<>(tasks).forEach((task, due) -> { if (due <= tick) { tasks.remove(task); task.run(); } }); }
}
