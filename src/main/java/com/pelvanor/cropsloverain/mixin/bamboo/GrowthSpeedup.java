/*
 * Adds extra growth to class_2211's method_9514, injected just after that method calls
 * method_9386. When field_9916 is 0, the position above passes method_26215 and method_22335 there
 * is at least 9, it asks CropsLoveRain.shouldGrowExtra for an extra step. It then calls
 * method_9385 with a height one past method_9386's result, and sometimes a second time one block
 * higher. The original method keeps running unless a branch here cancels it.
 */
package com.pelvanor.cropsloverain.mixin.bamboo;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2211;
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

@Mixin(class_2211.class)
public abstract class GrowthSpeedup {
    @Shadow
    @Final
    public static class_2758 field_9916;

    @Shadow
    protected abstract int method_9386(class_1922 level, class_2338 pos);

    @Shadow
    protected abstract void method_9385(class_2680 state, class_1937 level, class_2338 pos, class_5819 random, int height);

    /**
     * Shift AFTER places this code after the method_9386 call returns; cancellable lets
     * ci.cancel() skip the rest of the original method.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2211;method_9386(Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)I", shift = At.Shift.AFTER),
            method = "method_9514",
            cancellable = true)
    public void crops_love_rain$extraBlockTick(class_2680 pState, class_3218 pLevel, class_2338 pPos, class_5819 pRandom, CallbackInfo ci) {
        if (pState.method_11654(field_9916) == 0 && pLevel.method_8320(pPos.method_10084()).method_26215() && pLevel.method_22335(pPos.method_10084(), 0) >= 9) {

            //check for extra growth
            if (CropsLoveRain.shouldGrowExtra(pLevel, pPos, pRandom, CropsLoveRain.CropType.Bamboo)) {
                // If method_9386 returns 14, height is 15: it passes the under-16 check but fails
                // the under-15 check, so method_9385 is called once and the original method
                // continues.
                int height = this.method_9386(pLevel, pPos) + 1;

                if (height < 16) { //grow
                    this.method_9385(pState, pLevel, pPos, pRandom, height);

                    if (CropsLoveRain.CONFIG.debugMode.get()) {
                        CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
                    }
                    // This second call only runs when height is under 15, two blocks up passes
                    // method_22347, and the two debug flags are not both set. It then cancels the
                    // original method for this call.
                    if (height < 15 && pLevel.method_22347(pPos.method_10084().method_10084()) && !(CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get())) {
                        this.method_9385(pState, pLevel, pPos.method_10084(), pRandom, height + 1);
                        ci.cancel();
                    }
                }
            }
        }
        // With both debug flags on, the original method is cancelled on every call, whether or not
        // extra growth happened.
        if (CropsLoveRain.CONFIG.debugMode.get()) {
            if (CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
                ci.cancel();
            }
        }
    }
}
