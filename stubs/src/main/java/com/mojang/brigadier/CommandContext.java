// Brigadier stand-in.
package com.mojang.brigadier;

/**
 * Stores only integer arguments, unlike Brigadier.
 */
public record CommandContext<S>(S getSource, java.util.Map<String, Integer> arguments) {}
