// Minecraft stand-in.
package net.minecraft;

public record class_1730(class_1799[] stacks) implements class_1263 {
	public class_1730() { this(class_1263.of(27)); }
}
