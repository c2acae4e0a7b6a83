// Stand-in for SweetBerryBushBlock.
package net.minecraft;

public class class_3830 extends class_2248 {
    public static final class_2758 field_17000 = new class_2758();

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = state.method_11654(field_17000);
        // Unlike the game, there is no light check here.
        if (age < 3 && random.method_43048(5) == 0) {
            class_2680 grown = state.method_11657(field_17000, age + 1);
            world.method_8652(pos, grown, 2);
            world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(grown));
        }
    }
}
