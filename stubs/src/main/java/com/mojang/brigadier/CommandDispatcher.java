// Brigadier stand-in.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
	public CommandDispatcher() { super("", null); }
	public void register(ArgumentBuilder<S> command) { then(command); }
	public int execute(String input, S source) {
		ArgumentBuilder<S> node = this;
		HashMap<String, Integer> arguments = new HashMap<>();
		for (String word : input.split(" ")) {
			ArgumentBuilder<S> parent = node;
			// Failures throw IllegalArgumentException here, where Brigadier throws
			// CommandSyntaxException.
			node = parent.children.stream().filter(c -> c.requirement.test(source) && (c.type == null ? c.name.equals(word) : arguments.put(c.name, c.type.parse(word)) == null)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown command at: " + word));
		}
		if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
		return node.command.applyAsInt(new CommandContext<>(source, arguments));
	}
}
