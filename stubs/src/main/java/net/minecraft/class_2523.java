// Stand-in for SugarCaneBlock.
package net.minecraft;

public class class_2523 extends class_2248 {
    public static final class_2758 field_11610 = new class_2758();

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike the game, there is no three-block height cap.
        if (world.method_22347(pos.method_10084())) {
            int age = state.method_11654(field_11610);
            if (age == 15) {
                world.method_8501(pos.method_10084(), method_9564());
                world.method_8652(pos, state.method_11657(field_11610, 0), 4);
            } else {
                world.method_8652(pos, state.method_11657(field_11610, age + 1), 4);
            }
        }
    }
}
