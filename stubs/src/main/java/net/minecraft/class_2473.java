// Stand-in for SaplingBlock.
package net.minecraft;

public class class_2473 extends class_2248 {
    public static final class_2758 field_10597 = new class_2758();

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(7) == 0) {
            method_10507(world, pos, state, random);
        }
    }

    public void method_10507(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        if (state.method_11654(field_10597) == 0) {
            world.method_8652(pos, state.method_11657(field_10597, 1), 4);
        } else {
            // The game grows a full tree here, not one plain block.
            world.method_8652(pos, class_2246.field_10431.method_9564(), 3);
        }
    }
}
