/*
 * Decides whether a plant gets an extra growth step. This happens only where level.method_8520
 * holds for the block above it, and then on a one-in-n roll whose n is looked up by plant type.
 * The settings come from CONFIG, which is loaded once at class initialization from
 * config/cropsloverain.properties, on top of the bundled resource of the same name.
 */
package com.pelvanor.cropsloverain;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.function.Supplier;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CropsLoveRain {
    public static final Logger LOGGER = LoggerFactory.getLogger("cropsloverain");
    public static final Config CONFIG = Config.load(Path.of("config", "cropsloverain.properties"));

    public enum CropType { Crop, SweetBerries, Cocoa, Sapling, SugarCane, Bamboo, Melon, Pumpkin }

    public static boolean shouldGrowExtra(class_3218 level, class_2338 pos, class_5819 random, CropType type) {
        if (!level.method_8520(pos.method_10084())) {
            return false;
        }
        // Integer.parseInt throws NumberFormatException if the key is missing or not an integer,
        // so every CropType name needs a value in the file or in the defaults.
        int chance = Integer.parseInt(CONFIG.getProperty(type.name()));
        // A chance of zero or less disables the bonus with no draw at all; otherwise only a draw
        // of 0 passes, e.g. 1 in 10 for a chance of 10.
        return chance > 0 && random.method_43048(chance) == 0;
    }

    public static class Config extends Properties {
        /**
         * A missing key reads as false, and each get() re-reads the property, so a later
         * setProperty takes effect at once.
         */
        public final Supplier<Boolean> separateStemSpeed = () -> Boolean.valueOf(getProperty("separateStemSpeed"));
        public final Supplier<Boolean> debugMode = () -> Boolean.valueOf(getProperty("debugMode"));
        public final Supplier<Boolean> haltRegularGrowth = () -> Boolean.valueOf(getProperty("haltRegularGrowth"));

        private Config() {
            // Gives the inherited defaults field an empty table, which load then fills from the
            // resource.
            super(new Properties());
        }

        static Config load(Path file) {
            Config config = new Config();
            try {
                byte[] defaults = Config.class.getResourceAsStream("/cropsloverain.properties").readAllBytes();
                config.defaults.load(new ByteArrayInputStream(defaults));
                if (Files.notExists(file)) {
                    Files.createDirectories(file.getParent());
                    Files.write(file, defaults);
                }
                // Values from the file override the defaults key by key; keys the file lacks still
                // resolve through the defaults.
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.load(reader);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return config;
        }
    }
}
