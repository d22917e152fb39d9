// Minecraft stand-in.
package net.minecraft;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.*;

public class class_2170 {
	public static ArgumentBuilder<class_2168> method_9247(String literal) { return new ArgumentBuilder<>(literal, null); }
	/**
	 * Accepts only integer argument types, unlike Minecraft's generic version.
	 */
	public static ArgumentBuilder<class_2168> method_9244(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
}
