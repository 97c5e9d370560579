// Stand-in for MassiveCore.
package com.massivecraft.massivecore.mson;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Mson {
	private final Object[] parts;
	private Mson(Object[] parts) { this.parts = parts; }
	public static Mson mson(Object... parts) { return new Mson(parts); }
	/**
	 * Ignores styled; MassiveCore adds colour codes when it is true.
	 */
	public String toPlain(boolean styled) { return Arrays.stream(parts).map(p -> p instanceof Mson ? ((Mson) p).toPlain(styled) : String.valueOf(p)).collect(Collectors.joining()); }
}
