/*
 * At the start of method_9514 on class_2473, this may make an extra call to the shadowed
 * method_10507 when two conditions hold. The method_22339 value at the position above must reach
 * 9, and CropsLoveRain.shouldGrowExtra must pass for the Sapling type.
 */
package com.pelvanor.cropsloverain.mixin;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2473.class)
public abstract class SaplingGrowthSpeedup {
    /**
     * Shadow binding to the target's method_10507, so calling it runs the target's own
     * implementation.
     */
    @Shadow public abstract void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random);

    @Inject(at = @At(value = "HEAD"), method = "method_9514", cancellable = true)
    public void crops_love_rain$randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // The reading is checked first, so shouldGrowExtra is never called when it is below 9.
        if (world.method_22339(pos.method_10084()) >= 9 && CropsLoveRain.shouldGrowExtra(world, pos, random, CropsLoveRain.CropType.Sapling)) {
            this.method_10507(world, pos, state, random);
            if (CropsLoveRain.CONFIG.debugMode.get()) {
                CropsLoveRain.LOGGER.info("{} grew into a tree", this);
            }
        }
        // With debug halt on, the cancel skips the original method entirely, leaving only the
        // extra call.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
            ci.cancel();
        }
    }
}
