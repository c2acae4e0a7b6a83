// Stand-in for BambooSaplingBlock.
package net.minecraft;

public class class_2202 extends class_2248 {
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unlike the game, there is no light-level check.
        if (random.method_43048(3) == 0 && world.method_22347(pos.method_10084())) {
            this.method_9351(world, pos);
        }
    }

    protected void method_9351(class_1937 world, class_2338 pos) {
        world.method_8652(pos.method_10084(), class_2246.field_10211.method_9564(), 3);
    }
}
