// Minecraft stand-in.
package net.minecraft;

public record class_1661(class_1799[] stacks) implements class_1263 {
	public class_1661() { this(class_1263.of(41)); }
}
