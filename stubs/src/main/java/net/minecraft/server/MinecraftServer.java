// Minecraft stand-in: the server; main is its console.
package net.minecraft.server;

import com.mojang.brigadier.*;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.*;

public class MinecraftServer {
	public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
	final class_3324 players = new class_3324();

	public MinecraftServer() { CommandRegistrationCallback.EVENT.forEach(l -> l.register(commands, null, null)); }
	public class_3324 method_3760() { return players; }
	public class_5455 method_30611() { return new class_5455(); }
	/**
	 * Only runs the end-tick listeners, whereas the real tick also updates worlds and players.
	 */
	public void tick() { ServerTickEvents.END_SERVER_TICK.forEach(l -> l.onEndTick(this)); }

	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try { server.commands.execute(in.nextLine(), new class_2168(4, text -> System.out.println(text.text()))); } catch (RuntimeException e) { System.out.println(e.getMessage()); }
			for (int i = 0; i < 20; i++) server.tick();
		}
	}
}
