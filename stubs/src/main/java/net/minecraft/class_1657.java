// Minecraft stand-in.
package net.minecraft;

public class class_1657 {
	final class_1661 inventory = new class_1661();
	final class_1730 enderChest = new class_1730();
	public class_1703 field_7498 = new class_1703(), field_7512 = field_7498;
	public class_1661 method_31548() { return inventory; }
	public class_1730 method_7274() { return enderChest; }
}
