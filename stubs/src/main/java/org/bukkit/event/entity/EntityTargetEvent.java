// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Target is fixed here; Bukkit allows setTarget and cancelling.
 */
public class EntityTargetEvent extends Event {
	public enum TargetReason { CLOSEST_PLAYER, FORGOT_TARGET }
	private final Entity entity, target;
	private final TargetReason reason;
	public EntityTargetEvent(Entity entity, Entity target, TargetReason reason) { this.entity = entity; this.target = target; this.reason = reason; }
	public Entity getEntity() { return entity; }
	public Entity getTarget() { return target; }
	public TargetReason getReason() { return reason; }
}
