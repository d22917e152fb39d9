// Minecraft stand-in.
package net.minecraft;

public class class_2487 extends java.util.HashMap<String, Object> {
	public boolean method_10545(String key) { return containsKey(key); }
}
