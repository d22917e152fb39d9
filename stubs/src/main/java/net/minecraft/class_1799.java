// Minecraft stand-in.
package net.minecraft;

/**
 * Stacks compare by item name here, whereas Minecraft's stacks use identity equality.
 */
public record class_1799(String item) {
	public static final class_1799 field_8037 = new class_1799("air");
	public boolean method_7960() { return equals(field_8037); }
	public class_1799 method_7972() { return new class_1799(item); }
}
