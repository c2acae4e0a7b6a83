// Stand-in for Block.
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 {
    public class_2248() {
    }

    public class_2248(class_4970.class_2251 settings) {
    }

    /**
     * The game returns one cached state.
     */
    public class_2680 method_9564() {
        return new class_2680(this, Map.of());
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }
}
