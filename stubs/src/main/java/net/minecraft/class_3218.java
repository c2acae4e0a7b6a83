// Stand-in for ServerWorld.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
    public class_5819 field_9229 = new class_5819();

    public void tick() {
        // The game instead picks random positions.
        for (class_2338 pos : new ArrayList<>(blocks.keySet())) {
            class_2680 state = method_8320(pos);
            state.method_26204().method_9514(state, this, pos, field_9229);
        }
    }
}
