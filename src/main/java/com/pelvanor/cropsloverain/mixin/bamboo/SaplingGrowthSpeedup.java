/*
 * Injected at the head of class_2202's method_9514, this calls method_9351 whenever the position
 * above passes method_22347 and method_22335 there is at least 9. Unlike shouldGrowExtra-gated
 * growth, no random check applies. The original method still runs afterwards unless debug halting
 * cancels it.
 */
package com.pelvanor.cropsloverain.mixin.bamboo;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_1937;
import net.minecraft.class_2202;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2202.class)
public abstract class SaplingGrowthSpeedup {

    @Shadow
    protected abstract void method_9351(class_1937 level, class_2338 pos);

    @Inject(at = @At("HEAD"),
            method = "method_9514",
            cancellable = true)
    public void crops_love_rain$extraSaplingTick(class_2680 pState, class_3218 pLevel, class_2338 pPos, class_5819 pRandom, CallbackInfo ci) {
        if (pLevel.method_22347(pPos.method_10084()) && pLevel.method_22335(pPos.method_10084(), 0) >= 9) {
            // This runs before the original method, so the original can act on the same tick as
            // well.
            this.method_9351(pLevel, pPos);

            if (CropsLoveRain.CONFIG.debugMode.get()) {
                CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
            }
        }
        // With both debug flags on, the original method never runs. The extra call above still
        // happens when its conditions hold.
        if (CropsLoveRain.CONFIG.debugMode.get()) {
            if (CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
                ci.cancel();
            }
        }
    }
}
