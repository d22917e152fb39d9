// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;

public record IntegerArgumentType(int minimum) {
	public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
	public static int getInteger(CommandContext<?> context, String name) { return context.arguments().get(name); }
	/**
	 * Out-of-range values throw IllegalArgumentException here, not Brigadier's
	 * CommandSyntaxException.
	 */
	public int parse(String word) { int value = Integer.parseInt(word); if (value < minimum) throw new IllegalArgumentException(value + " is below " + minimum); return value; }
}
