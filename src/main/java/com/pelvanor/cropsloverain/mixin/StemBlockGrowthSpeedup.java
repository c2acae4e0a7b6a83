/*
 * This adds growth to class_2513 in two steps. One handler counts successful
 * CropsLoveRain.shouldGrowExtra checks, and another spends that count by overriding method_43048
 * results inside method_9514. The count is a per-instance field shared by both handlers and not
 * keyed by position.
 */
package com.pelvanor.cropsloverain.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.pelvanor.cropsloverain.CropsLoveRain;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2513.class)
public abstract class StemBlockGrowthSpeedup {


    /**
     * Pending extra steps: each passing check raises this by one, and each forced 0 lowers it by
     * one.
     */
    @Unique private int crops_love_rain$extraGrowth = 0;
    @Unique private static final class_2960 MELON_LOCATION = class_2960.method_60656("melon_stem");


    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3218;method_22335(Lnet/minecraft/class_2338;I)I", shift = At.Shift.AFTER), method = "method_9514")
    private void crops_love_rain$randomTick(class_2680 blockState, class_3218 serverLevel, class_2338 blockPos, class_5819 randomSource, CallbackInfo ci) {

        CropsLoveRain.CropType cropType ;
        // With separateStemSpeed on, a state matching class_2246.field_46287 uses Melon and any
        // other state uses Pumpkin. Otherwise the shared Crop type applies.
        if (CropsLoveRain.CONFIG.separateStemSpeed.get()) {
            cropType = blockState.method_27852(class_2246.field_46287) ? CropsLoveRain.CropType.Melon : CropsLoveRain.CropType.Pumpkin;
        } else {
            cropType = CropsLoveRain.CropType.Crop;
        }

        if (CropsLoveRain.shouldGrowExtra(serverLevel, blockPos, randomSource, cropType)) {
            crops_love_rain$extraGrowth++;
        }
    }

    @ModifyExpressionValue(
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_5819;method_43048(I)I"),
            method = "method_9514")
    private int crops_love_rain$randomTickCheck(int original) {

        // In debug halt mode the original value is ignored. A pending step yields 0 and anything
        // else yields 1.
        if (CropsLoveRain.CONFIG.debugMode.get() && CropsLoveRain.CONFIG.haltRegularGrowth.get()) {
            if (crops_love_rain$extraGrowth > 0) {
                crops_love_rain$extraGrowth--;
                CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
                return 0;
            }
            return 1;
        }

        // A natural 0 passes through without spending a pending step. For example, with count 1
        // and original 0 it returns 0 and keeps count 1. With count 1 and original 3 it returns 0
        // and drops the count to 0.
        if (original == 0) return original;
        if (crops_love_rain$extraGrowth > 0) {
            crops_love_rain$extraGrowth--;
            CropsLoveRain.LOGGER.info("{} grew an extra state.", this);
            return 0;
        }
        return original;
    }
}
