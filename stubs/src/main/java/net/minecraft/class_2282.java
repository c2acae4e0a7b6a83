// Stand-in for CocoaBlock.
package net.minecraft;

public class class_2282 extends class_2248 {
    public static final class_2758 field_10779 = new class_2758();

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = state.method_11654(field_10779);
        if (random.method_43048(5) == 0 && age < 2) {
            world.method_8652(pos, state.method_11657(field_10779, age + 1), 2);
        }
    }
}
