/*
 * Injects at the head of the player's ender chest getter and cancels with one static inventory.
 * Every player therefore gets the same ender chest object. The original method body never runs.
 * SwapManager depends on this when it reads only the first player's ender chest.
 */
package org.gartavia.swap_chaos.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    // One ender chest inventory shared by all players
    private static final class_1730 SHARED_ENDER_CHEST = new class_1730();

    @Inject(method = "method_7274", at = @At("HEAD"), cancellable = true)
    private void returnSharedEnderChest(CallbackInfoReturnable<class_1730> cir) {
        cir.setReturnValue(SHARED_ENDER_CHEST);
    }
}
