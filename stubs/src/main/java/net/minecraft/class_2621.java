// Minecraft stand-in.
package net.minecraft;

public class class_2621 extends class_2586 implements class_1263 {
	public class_5321<class_52> field_12037;
	final class_1799[] stacks = class_1263.of(27);
	public class_1799[] stacks() { return stacks; }
}
