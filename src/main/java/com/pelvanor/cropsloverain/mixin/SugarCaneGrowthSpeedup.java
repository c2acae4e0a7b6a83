/*
 * Inside method_9514 of class_2523, right after the method_11654 call, this may place one extra
 * block above when shouldGrowExtra passes for the SugarCane type. It then resets field_11610 to 0
 * at the current position. Extending class_2248 gives the handler access to method_9564, which
 * supplies the placed state.
 */
package com.pelvanor.cropsloverain.mixin;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2523;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2523.class)
public class SugarCaneGrowthSpeedup extends class_2248  {

    @Shadow @Final public static class_2758 field_11610;

    /**
     * This constructor exists only to satisfy the superclass constructor and throws if it is ever
     * invoked.
     */
    public SugarCaneGrowthSpeedup(class_4970.class_2251 settings) throws Exception {
        super(settings);
        throw new Exception("This class should not be used. It is a mixin.");
    }

    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_11654(Lnet/minecraft/class_2769;)Ljava/lang/Comparable;", shift = At.Shift.AFTER), method = "method_9514", cancellable = true)
    public void crops_love_rain$sugarCaneExtraTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
        if (CropsLoveRain.shouldGrowExtra(level,pos,random, CropsLoveRain.CropType.SugarCane)) {
            // The placement above happens before the property reset below, and both happen only on
            // a passing check.
            level.method_8501(pos.method_10084(), this.method_9564());
            level.method_8652(pos, state.method_11657(field_11610, 0), 4);
            if (CropsLoveRain.CONFIG.debugMode.get()) {
                CropsLoveRain.LOGGER.info("{} grew an extra cane.", this);
            }
        }
        // With both debug settings on, the cancel skips whatever the original method does after
        // its method_11654 call.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
            ci.cancel();
        }
    }
}
