// Minecraft stand-in.
package net.minecraft;

import java.util.*;

public class class_3324 {
	final List<class_3222> players = new ArrayList<>();
	/**
	 * Not in Minecraft: method_43514 appends each broadcast here.
	 */
	public final List<class_2561> broadcasts = new ArrayList<>();
	public List<class_3222> method_14571() { return players; }
	public void method_43514(class_2561 message, boolean overlay) { System.out.println(message.text()); broadcasts.add(message); }
}
