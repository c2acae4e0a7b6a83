/*
 * On each call of method_9514 on class_3830, this may add one extra age step before the original
 * logic runs. The step is gated by the current age, then by a reading at the block above, then by
 * CropsLoveRain.shouldGrowExtra with the SweetBerries type.
 */
package com.pelvanor.cropsloverain.mixin;

import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_5712;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3830.class)
public class BerryBushGrowthSpeedup {
    /**
     * Shadow of the target's age property, which the handler both reads and writes.
     */
    @Shadow @Final public static class_2758 field_17000;

    @Inject(at=@At("HEAD"),method="method_9514",cancellable = true)
    private void crops_love_rain$randomTick(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, class_5819 randomSource, CallbackInfo ci) {
        int age = blockState.method_11654(field_17000);
        // Ages 3 and above are skipped, so age + 1 never goes past 3. The method_22335 value at
        // the position above (method_10084) must also reach 9.
        if (age < 3 && serverLevel.method_22335(blockPos.method_10084(), 0) >= 9)
            if (CropsLoveRain.shouldGrowExtra(serverLevel, blockPos, randomSource, CropsLoveRain.CropType.SweetBerries))
            {
                class_2680 newBlockState = blockState.method_11657(field_17000, age + 1);
                serverLevel.method_8652(blockPos, newBlockState, 2);
                serverLevel.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43287(newBlockState));
            }
        // Cancelling at HEAD skips the whole original method, so with both settings on, the extra
        // step here is the only growth.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get())
            ci.cancel();
    }
}
