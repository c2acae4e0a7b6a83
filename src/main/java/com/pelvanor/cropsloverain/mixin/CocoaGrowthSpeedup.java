/*
 * At the start of method_9514 on class_2282, this gives the block one extra age step when
 * CropsLoveRain.shouldGrowExtra allows it for the Cocoa type, and logs the step in debug mode.
 * Afterwards the debug halt setting can cancel the original method.
 */
package com.pelvanor.cropsloverain.mixin;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2282;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2282.class)
public abstract class CocoaGrowthSpeedup {
    @Shadow @Final public static class_2758 field_10779;

    @Inject(at = @At("HEAD"), method = "method_9514", cancellable = true)
    private void crops_love_rain$randomTick(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, class_5819 randomSource, CallbackInfo ci) {

        int age = blockState.method_11654(field_10779);
        // Only ages 0 and 1 advance, so the age written back is at most 2.
        if (age < 2)
            if (CropsLoveRain.shouldGrowExtra(serverLevel, blockPos, randomSource, CropsLoveRain.CropType.Cocoa)) {
                serverLevel.method_8652(blockPos, blockState.method_11657(field_10779, age + 1), 2);
                if (CropsLoveRain.CONFIG.debugMode.get()) {
                    CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
                }
            }
        // Both debugMode and haltRegularGrowth must be on. The cancel then makes the extra step
        // the only growth this call can produce.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
            ci.cancel();
        }
    }
}
