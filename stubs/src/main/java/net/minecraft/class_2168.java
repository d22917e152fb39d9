// Minecraft stand-in.
package net.minecraft;

import java.util.function.*;

public record class_2168(int level, Consumer<class_2561> feedback) {
	public boolean method_9259(int required) { return level >= required; }
	/**
	 * broadcastToOps is ignored here, whereas Minecraft can also relay the message to operators.
	 */
	public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) { feedback.accept(text.get()); }
}
