/*
 * Mixin accessor exposing the loot-table key of lootable containers, so SwapManager can skip any
 * container whose key is non-null.
 */
package org.gartavia.swap_chaos.mixin;

import net.minecraft.class_2621;
import net.minecraft.class_52;
import net.minecraft.class_5321;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2621.class)
public interface LootableContainerBlockEntityAccessor {
    @Accessor("field_12037")
    class_5321<class_52> getLootTableKey();
}
