// Fabric API stand-in.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface CommandRegistrationCallback {
	Event<CommandRegistrationCallback> EVENT = new Event<>();
	/**
	 * The context parameters are untyped Object here, unlike Fabric's.
	 */
	void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
