/*
 * Periodically shuffles item stacks among online players' inventories, the shared ender chest and
 * tracked container inventories, and also swaps player positions. register installs the swapchaos
 * command and an end-of-tick handler. The command sets the static active flag and intervalTicks.
 * The tick handler counts currentTicks down and calls performSwap each time it reaches zero.
 * performSwap collects non-empty slots into a general list and an armor list and passes each to
 * scrambleSlots, so armor moves only between armor slots.
 */
package org.gartavia.swap_chaos;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1730;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.gartavia.swap_chaos.mixin.LootableContainerBlockEntityAccessor;

public class SwapManager {
    // Weak set to track inventories without leaking memory
    public static final Set<class_1263> TRACKED_INVENTORIES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /**
     * Set by either start form and cleared by stop; the tick handler does nothing while false.
     */
    private static boolean active = false;
    /**
     * Counted in server ticks at 20 per second, so 200 is 10 seconds.
     */
    private static int intervalTicks = 200; // 10 seconds default
    private static int currentTicks = 0;

    /**
     * Adding an inventory that is already tracked changes nothing, since the set keeps one entry
     * per key.
     */
    public static void trackInventory(class_1263 inv) {
        TRACKED_INVENTORIES.add(inv);
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Builds "swapchaos start <seconds>", "swapchaos start" and "swapchaos stop", all
            // behind the level-2 requires check.
            dispatcher.register(class_2170.method_9247("swapchaos")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("start")
                    .then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            int seconds = IntegerArgumentType.getInteger(context, "seconds");
                            // integer(1) rejects values below 1, so 15 seconds becomes 300 ticks.
                            intervalTicks = seconds * 20;
                            // Restarting the countdown here puts the first swap a full interval
                            // after the command, not on the next tick.
                            currentTicks = intervalTicks;
                            active = true;
                            context.getSource().method_9226(() -> class_2561.method_43470("Swap Chaos started! Interval: " + seconds + "s"), true);
                            return 1;
                        }))
                    .executes(context -> {
                        // Reuses the last interval, or the default 200 ticks if none was set.
                        currentTicks = intervalTicks;
                        active = true;
                        context.getSource().method_9226(() -> class_2561.method_43470("Swap Chaos started! Interval: " + (intervalTicks / 20) + "s"), true);
                        return 1;
                    }))
                .then(class_2170.method_9247("stop")
                    .executes(context -> {
                        // Leaves currentTicks as it is; both start forms reset it anyway.
                        active = false;
                        context.getSource().method_9226(() -> class_2561.method_43470("Swap Chaos stopped!"), true);
                        return 1;
                    }))
            );
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!active) return;

            // With intervalTicks 200, the swap fires on the 200th tick after start and every 200
            // ticks after that.
            currentTicks--;
            if (currentTicks <= 0) {
                currentTicks = intervalTicks;
                performSwap(server);
            }
        });
    }

    private static void performSwap(MinecraftServer server) {
        server.method_3760().method_43514(class_2561.method_43470("§c§lCHAOS SWAP!"), false);

        List<SlotRef> generalSlots = new ArrayList<>();
        List<SlotRef> armorSlots = new ArrayList<>();

        // Gather Player Inventories
        for (class_3222 player : server.method_3760().method_14571()) {
            class_1661 playerInventory = player.method_31548();
            for (int i = 0; i < playerInventory.method_5439(); i++) {
                // Only occupied slots are collected, so after the shuffle every occupied slot is
                // still occupied and every empty one stays empty.
                if (playerInventory.method_5438(i).method_7960()) continue;
                
                // 36, 37, 38, 39 are armor slots in PlayerInventory
                if (i >= 36 && i <= 39) {
                    armorSlots.add(new SlotRef(playerInventory, i));
                } else {
                    generalSlots.add(new SlotRef(playerInventory, i));
                }
            }
        }

        // Gather Shared Ender Chest (using first player's as proxy since it's shared via mixin)
        if (!server.method_3760().method_14571().isEmpty()) {
            // The mixin makes every player return the same ender chest, so reading it once avoids
            // adding its slots twice; the isEmpty guard protects get(0).
            class_1730 enderChest = server.method_3760().method_14571().get(0).method_7274();
            for (int i = 0; i < enderChest.method_5439(); i++) {
                if (!enderChest.method_5438(i).method_7960()) generalSlots.add(new SlotRef(enderChest, i));
            }
        }

        // Gather Tracked Block Entity Inventories (e.g. Chests, Barrels)
        synchronized (TRACKED_INVENTORIES) {
            for (class_1263 inv : TRACKED_INVENTORIES) {
                // Only tracked inventories that are block entities and pass both state checks are
                // scrambled; other entries are ignored.
                if (inv instanceof class_2586 be && !be.method_11015() && be.method_11002()) {
                    // Filter out Loot Chests (but keep user-made empty chests)
                    // Check runtime field using Mixin Accessor
                    if (be instanceof class_2621 lootable && ((LootableContainerBlockEntityAccessor)lootable).getLootTableKey() != null)
                        continue;
                    // Check NBT tag
                    try {
                        class_2487 nbt = be.method_38244(server.method_30611());
                        // A second loot filter; if reading the NBT throws, the exception is
                        // swallowed and the container is still included.
                        if (nbt.method_10545("LootTable")) continue;
                    } catch(Exception e) {}

                    for (int i = 0; i < inv.method_5439(); i++) {
                        if (!inv.method_5438(i).method_7960()) generalSlots.add(new SlotRef(inv, i));
                    }
                }
            }
        }

        // Scramble
        scrambleSlots(generalSlots);
        scrambleSlots(armorSlots);

        // Swap Positions
        List<class_3222> players = new ArrayList<>(server.method_3760().method_14571());
        // A single player has no one to trade places with.
        if (players.size() > 1) {
            List<PosData> positions = new ArrayList<>();
            for (class_3222 p : players) {
                // Every position is captured before any teleport, so later players are not sent to
                // spots that were already changed.
                positions.add(new PosData(p.method_51469(), p.method_23317(), p.method_23318(), p.method_23321(), p.method_36454(), p.method_36455()));
            }
            // The shuffle can hand a player their own position back.
            Collections.shuffle(positions);
            for (int i = 0; i < players.size(); i++) {
                class_3222 p = players.get(i);
                PosData pos = positions.get(i);
                p.method_14251(pos.world, pos.x, pos.y, pos.z, pos.yaw, pos.pitch);
            }
        }

        // Sync Screen Handlers
        for (class_3222 player : server.method_3760().method_14571()) {
            // This runs after all item and position changes, so open screens are refreshed with
            // the final contents.
            player.field_7512.method_7623();
            player.field_7498.method_7623();
        }
    }

    private static void scrambleSlots(List<SlotRef> slots) {
        // An empty list returns early, so no empty shuffle or writes happen.
        if (slots.isEmpty()) return;
        List<class_1799> items = new ArrayList<>();
        for (SlotRef slot : slots) {
            class_1799 stack = slot.inv.method_5438(slot.index);
            // Every stack is copied before any slot is written, so a write cannot alter a stack
            // that a later slot still needs.
            items.add(stack.method_7960() ? class_1799.field_8037 : stack.method_7972());
        }
        // The list keeps its size, so each collected slot receives exactly one stack.
        Collections.shuffle(items);
        for (int i = 0; i < slots.size(); i++) {
            SlotRef slot = slots.get(i);
            slot.inv.method_5447(slot.index, items.get(i));
            slot.inv.method_5431();
        }
    }

    /**
     * Points to one slot by inventory and index; it is only used within a single performSwap.
     */
    private static class SlotRef {
        class_1263 inv;
        int index;
        SlotRef(class_1263 inv, int index) { this.inv = inv; this.index = index; }
    }

    /**
     * A snapshot of one player's world, coordinates and facing, taken before the shuffle.
     */
    private static class PosData {
        class_3218 world;
        double x, y, z;
        float yaw, pitch;
        PosData(class_3218 world, double x, double y, double z, float yaw, float pitch) {
            this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
        }
    }
}
