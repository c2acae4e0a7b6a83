// Stand-in for CropBlock.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 field_10835 = new class_2758();

    public int method_9827() {
        return 7;
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(field_10835);
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(field_10835, age);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = this.method_9829(state);
        // The game checks light and uses a moisture-based bound, not 5.
        if (age < method_9827() && random.method_43048(5) == 0) {
            world.method_8652(pos, method_9828(age + 1), 2);
        }
    }
}
