/*
 * Hands each newly constructed class_2621 to SwapManager.trackInventory by injecting a call at the
 * return of its constructors.
 */
package org.gartavia.swap_chaos.mixin;

import net.minecraft.class_2621;

import org.gartavia.swap_chaos.SwapManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2621.class)
public abstract class LootableContainerBlockEntityMixin {
    @Inject(method = "<init>", at = @At("RETURN"))
    private void trackInventory(CallbackInfo ci) {
        // The cast goes through Object because the compiler does not know that the mixin is
        // applied to class_2621.
        SwapManager.trackInventory((class_2621) (Object) this);
    }
}
