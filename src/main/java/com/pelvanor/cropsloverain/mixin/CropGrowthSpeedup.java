/*
 * This runs inside method_9514 of class_2302, right after that method's own call to method_9829,
 * and may advance the block one age step through the shadowed age helpers. Growth needs
 * shouldGrowExtra to pass for the Crop type and the current age to be below method_9827(). The
 * debug halt setting then cancels the rest.
 */
package com.pelvanor.cropsloverain.mixin;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2302.class)
public abstract class CropGrowthSpeedup {

    @Shadow
    public abstract class_2680 method_9828(int age);

    @Shadow
    public abstract int method_9829(class_2680 state);

    @Shadow
    public abstract int method_9827();

    @Inject(at = @At(value = "INVOKE", shift = At.Shift.AFTER, target = "Lnet/minecraft/class_2302;method_9829(Lnet/minecraft/class_2680;)I"), method = "method_9514", cancellable = true)
    public void crops_love_rain$randomTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        int currentAge = method_9829(state);
        // shouldGrowExtra is evaluated first, so it is consulted even for a block already at
        // method_9827(). The age bound keeps currentAge + 1 at most method_9827().
        if (CropsLoveRain.shouldGrowExtra(level,pos,random, CropsLoveRain.CropType.Crop) && currentAge < method_9827()) {

            level.method_8652(pos, this.method_9828(currentAge + 1), 2);
            if (CropsLoveRain.CONFIG.debugMode.get()) {
                CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
            }
        }
        // With both settings on, cancelling here skips everything the original method does after
        // its method_9829 call.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
            ci.cancel();
        }
    }
}
