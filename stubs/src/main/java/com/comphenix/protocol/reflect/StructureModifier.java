// Stand-in for ProtocolLib.
package com.comphenix.protocol.reflect;

import java.util.*;

public class StructureModifier<T> {
	private final List<T> values = new ArrayList<>();
	public List<T> getValues() { return values; }
	/**
	 * Pads with nulls to any index; ProtocolLib rejects out-of-range fields.
	 */
	public StructureModifier<T> write(int index, T value) { while (values.size() <= index) values.add(null); values.set(index, value); return this; }
}
