// Stand-in for World.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_1937 implements class_1922 {
    public final Map<class_2338, class_2680> blocks = new TreeMap<>(Comparator.comparingInt(class_2338::x).thenComparingInt(class_2338::z).thenComparingInt(class_2338::y));
    public final List<class_5712> events = new ArrayList<>();
    public boolean raining;

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public void method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        method_8652(pos, state, 3);
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    public int method_22335(class_2338 pos, int ambientDarkness) {
        return 15;
    }

    public int method_22339(class_2338 pos) {
        return 15;
    }

    /**
     * Unlike the game, biome and sky light are ignored, and any block at or above pos in its
     * column stops rain.
     */
    public boolean method_8520(class_2338 pos) {
        return raining && blocks.keySet().stream().noneMatch(other -> other.x() == pos.x() && other.z() == pos.z() && other.y() >= pos.y());
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
        events.add(event);
    }
}
