// Stand-in for MassiveCore.
package com.massivecraft.massivecore;

import java.util.*;

public class MassiveException extends Exception {
	private final List<Object> messages = new ArrayList<>();
	public List<Object> getMessages() { return messages; }
	/**
	 * Stored raw; MassiveCore parses markup first.
	 */
	public MassiveException addMsg(String msg) { return addMessage(msg); }
	public MassiveException addMessage(Object message) { messages.add(message); return this; }
}
