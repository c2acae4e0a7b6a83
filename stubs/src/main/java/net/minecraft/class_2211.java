// Stand-in for BambooBlock.
package net.minecraft;

public class class_2211 extends class_2248 {
    public static final class_2758 field_9916 = new class_2758();

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike the game, there is no light check.
        if (state.method_11654(field_9916) == 0 && random.method_43048(3) == 0 && world.method_22347(pos.method_10084())) {
            int height = this.method_9386(world, pos) + 1;
            if (height < 16) {
                this.method_9385(state, world, pos, random, height);
            }
        }
    }

    protected int method_9386(class_1922 world, class_2338 pos) {
        int below = 0;
        while (below < 16 && world.method_8320(pos.method_10087(below + 1)).method_27852(this)) {
            below++;
        }
        return below;
    }

    protected void method_9385(class_2680 state, class_1937 world, class_2338 pos, class_5819 random, int height) {
        // Sets no leaves, age or stage, unlike the game.
        world.method_8652(pos.method_10084(), method_9564(), 3);
    }
}
