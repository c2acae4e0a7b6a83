// Stand-in for BlockState: a property not set reads 0.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 method_26204, Map<class_2769<?>, Comparable<?>> values) {
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.getOrDefault(property, 0);
    }

    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(method_26204, changed);
    }

    public boolean method_27852(class_2248 block) {
        return method_26204 == block;
    }

    public boolean method_26215() {
        return method_26204 == class_2246.field_10124;
    }

    /**
     * The game prints the block and named properties; this prints only the values.
     */
    public String toString() {
        return values.values().toString();
    }
}
