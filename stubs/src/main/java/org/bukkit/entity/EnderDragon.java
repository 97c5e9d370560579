// Stand-in for Bukkit: outside the End (none here) it hovers.
package org.bukkit.entity;

public class EnderDragon extends Entity {
	public enum Phase { HOVER, CHARGE_PLAYER }
	private double health = 200;
	private Phase phase = Phase.HOVER;
	public double getHealth() { return health; }
	public void setHealth(double health) { if (health < 0) throw new IllegalArgumentException("Health must be between 0 and 200"); this.health = health; }
	public Phase getPhase() { return phase; }
	public void setPhase(Phase phase) { this.phase = phase; }
}
