/*
 * Places one plant in a fresh world, runs one tick with rain on or off and a fixed random draw,
 * and compares the printed block states and game-event count with expected strings. Each test
 * begins from the shared CONFIG with its main table cleared and debugMode and haltRegularGrowth
 * set. The last test instead loads its own Config from a temporary file.
 */
package com.pelvanor.cropsloverain;

import static com.pelvanor.cropsloverain.CropsLoveRain.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2202;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class CropsLoveRainTest {
    @BeforeEach
    void onlyRainGrowsPlants() {
        // clear leaves the defaults table in place, so unset keys such as Crop fall back to the
        // bundled values.
        CONFIG.clear();
        CONFIG.setProperty("debugMode", "true");
        CONFIG.setProperty("haltRegularGrowth", "true");
    }

    // Shows the states upwards and the count of game events.
    static String tick(class_2248 plant, boolean raining, int draw) {
        class_3218 world = new class_3218();
        // Every draw returns draw whatever the bound, so 0 passes each method_43048(n) == 0 roll
        // and 1 fails them all.
        world.field_9229 = new class_5819() {
            public int method_43048(int bound) {
                return draw;
            }
        };
        world.raining = raining;
        world.method_8652(new class_2338(0, 0, 0), plant.method_9564(), 3);
        world.tick();
        // For this single column the list runs bottom to top and prints property values only:
        // "[[1]] 0" is one block whose one property is 1, with no events.
        return world.blocks.values() + " " + world.events.size();
    }

    static Object[][] plantGrowsOnlyInRain() {
        return new Object[][] {
                {new class_2302(), 0, "[[1]] 0", "[[]] 0"},
                {new class_3830(), 0, "[[1]] 1", "[[]] 0"},
                {new class_2282(), 0, "[[1]] 0", "[[]] 0"},
                {new class_2473(), 0, "[[1]] 0", "[[]] 0"},
                {class_2246.field_46287, 0, "[[1]] 0", "[[]] 0"},
                {new class_2523(), 0, "[[0], []] 0", "[[]] 0"},
                {class_2246.field_10211, 0, "[[], []] 0", "[[]] 0"},
                // No rain check: grows though the game's chance fails.
                {new class_2202(), 1, "[[], []] 0", "[[], []] 0"}};
    }

    @ParameterizedTest
    @MethodSource
    void plantGrowsOnlyInRain(class_2248 plant, int draw, String rain, String clear) {
        assertEquals(rain, tick(plant, true, draw));
        assertEquals(clear, tick(plant, false, draw));
    }

    @Test
    void chanceOfZeroTurnsPlantOffAndStemsFollowCropUnlessSeparate() {
        CONFIG.setProperty("Crop", "0");
        assertEquals("[[]] 0", tick(new class_2302(), true, 0));
        assertEquals("[[]] 0", tick(class_2246.field_46287, true, 0));
        // With separateStemSpeed on and Melon at 0, the field_46287 stem still stays at [], but a
        // class_2513 made with new grows to 1 although Crop is still 0.
        CONFIG.setProperty("separateStemSpeed", "true");
        CONFIG.setProperty("Melon", "0");
        assertEquals("[[]] 0", tick(class_2246.field_46287, true, 0));
        assertEquals("[[1]] 0", tick(new class_2513(), true, 0));
    }

    @Test
    void haltRegularGrowthWithoutDebugModeStopsNothing() {
        CONFIG.setProperty("debugMode", "false");
        assertEquals("[[1]] 0", tick(new class_2302(), false, 0));
        // This uses the same draw as the table's bamboo row, but here the column ends with three
        // default states instead of two.
        assertEquals("[[], [], []] 0", tick(class_2246.field_10211, true, 0));
    }

    @Test
    void settingsFileIsWrittenFromDefaultsThatItOverrides(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/cropsloverain.properties");
        CropsLoveRain.Config.load(file);
        assertEquals(new String(CropsLoveRain.class.getResourceAsStream("/cropsloverain.properties").readAllBytes()), Files.readString(file));
        Files.writeString(file, "Cocoa=3");
        // A second load builds a new Config, not CONFIG: Cocoa comes from the file as 3, and Crop,
        // absent from the file, falls back to the default 10.
        CropsLoveRain.Config config = CropsLoveRain.Config.load(file);
        assertEquals("3", config.getProperty("Cocoa"));
        assertEquals("10", config.getProperty("Crop"));
    }
}
