// Minecraft stand-in.
package net.minecraft;

public interface class_1263 {
	class_1799[] stacks();
	static class_1799[] of(int size) { return java.util.Collections.nCopies(size, class_1799.field_8037).toArray(new class_1799[0]); }
	default int method_5439() { return stacks().length; }
	default class_1799 method_5438(int slot) { return stacks()[slot]; }
	default void method_5447(int slot, class_1799 stack) { stacks()[slot] = stack; }
	/**
	 * This is an empty default here, but abstract in Minecraft.
	 */
	default void method_5431() {}
}
