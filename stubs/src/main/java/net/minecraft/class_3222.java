// Minecraft stand-in.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3218 world;
	public double x, y, z;
	public float yaw, pitch;
	public class_3218 method_51469() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	/**
	 * Only assigns the fields here, whereas Minecraft's version also updates clients and handles a
	 * change of world.
	 */
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
}
