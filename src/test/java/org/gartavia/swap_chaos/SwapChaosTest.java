/*
 * Drives the stub server through the swapchaos commands and checks what the swaps move. run sends
 * a command through the server's dispatcher and then advances a set number of ticks. Command
 * feedback goes into the same list that collects broadcasts. fill and state take snapshots, so
 * each test can compare the world before and after.
 */
package org.gartavia.swap_chaos;

import static org.junit.Assert.*;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

public class SwapChaosTest {
	MinecraftServer server = new MinecraftServer();
	List<class_3222> players = server.method_3760().method_14571();
	List<class_2561> said = server.method_3760().broadcasts;

	void run(String command, int level, int ticks) {
		server.commands.execute(command, new class_2168(level, said::add));
		while (ticks-- > 0) server.tick();
	}
	List<class_1799> fill(class_1263 inv) {
		for (int i = 0; i < inv.method_5439(); i++) inv.method_5447(i, new class_1799(inv + " " + i));
		return List.of(inv.stacks());
	}
	/**
	 * Builds one row per probe: the x coordinate (slot -1), then inventory slots 0 and 36, each
	 * listing every player's value in order.
	 */
	List<List<Object>> state() { return List.of(-1, 0, 36).stream().map(slot -> players.stream().map(p -> slot < 0 ? p.x : p.method_31548().method_5438(slot)).toList()).toList(); }

	@Test public void startWithSecondsSwapsAtTheInterval() {
		for (int i = 0; i < 12; i++) {
			players.add(new class_3222());
			players.get(i).x = i;
			players.get(i).method_31548().method_5447(0, new class_1799("item" + i));
			players.get(i).method_31548().method_5447(36, new class_1799("armour" + i));
		}
		Arrays.fill(players.get(0).method_7274().stacks(), class_1799.field_8037);
		List<List<Object>> before = state();
		// At 20 ticks a second, 39 ticks fall one short of the 2-second interval, so nothing may
		// move yet. The next tick is the 40th.
		run("swapchaos start 2", 2, 39);
		assertEquals(before, state());
		server.tick();
		for (int i = 0; i < before.size(); i++) {
			assertNotEquals(before.get(i), state().get(i));
			// Each row must change but keep the same values, so the swap only permutes positions,
			// items and armour among the players.
			assertEquals(new HashSet<>(before.get(i)), new HashSet<>(state().get(i)));
		}
		assertEquals("§c§lCHAOS SWAP!", said.get(1).text());
	}

	@Test public void startWithoutSecondsStopAndRefusals() {
		run("swapchaos start 3", 2, 0);
		run("swapchaos stop", 2, 0);
		run("swapchaos start", 2, 60);
		run("swapchaos stop", 2, 60);
		// A start without seconds must report the same 3s interval as start 3.
		assertEquals(said.get(0), said.get(2));
		assertEquals("Swap Chaos started! Interval: 3s", said.get(2).text());
		assertEquals(5, said.size());
		// The stub dispatcher reports both a rejected argument and a failed permission check as
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> run("swapchaos start 0", 2, 0));
		assertThrows(IllegalArgumentException.class, () -> run("swapchaos stop", 1, 0));
	}

	@Test public void sharedEnderChestAndContainersSwapButNotLootOrRemoved() {
		players.addAll(List.of(new class_3222(), new class_3222()));
		class_2621 chest = new class_2621(), loot = new class_2621(), removed = new class_2621();
		chest.world = loot.world = removed.world = new class_3218();
		loot.field_12037 = new class_5321<>("chests/simple_dungeon");
		removed.removed = true;
		List<class_1263> inventories = List.of(players.get(1).method_7274(), chest, loot, removed);
		List<List<class_1799>> before = inventories.stream().map(this::fill).toList();
		run("swapchaos start 1", 2, 20);
		chest.removed = true;
		// Only the ender chest and the plain chest may differ. The loot-table chest and the
		// removed chest must keep their contents.
		for (int i = 0; i < inventories.size(); i++) assertEquals(i > 1, before.get(i).equals(List.of(inventories.get(i).stacks())));
	}
}
