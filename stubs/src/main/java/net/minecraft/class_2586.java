// Minecraft stand-in.
package net.minecraft;

public class class_2586 {
	public boolean removed;
	public class_3218 world;
	public boolean method_11015() { return removed; }
	public boolean method_11002() { return world != null; }
	public class_2487 method_38244(class_5455 registries) { return new class_2487(); }
}
