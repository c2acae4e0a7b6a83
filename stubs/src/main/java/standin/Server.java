// Stand-in for a Minecraft server: random-ticks a row of plants.
package standin;

import java.util.List;

import net.minecraft.class_2202;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_3218;
import net.minecraft.class_3830;

public class Server {
    public static void main(String[] args) {
        class_2248[] blocks = {new class_2302(), new class_3830(), new class_2282(), new class_2473(), class_2246.field_46287, new class_2513(), new class_2523(), class_2246.field_10211, new class_2202(), class_2246.field_10431};
        String[] names = {"wheat", "sweet berry bush", "cocoa", "oak sapling", "melon stem", "pumpkin stem", "sugar cane", "bamboo", "bamboo sapling", "oak tree"};
        class_3218 world = new class_3218();
        for (int x = 0; x < 9; x++) {
            world.method_8652(new class_2338(x, 0, 0), blocks[x].method_9564(), 3);
        }
        world.raining = args[0].equals("rain");
        // A real server random-ticks only a few positions per chunk section each tick, not every
        // plant.
        for (int tick = 0; tick < Integer.parseInt(args[1]); tick++) {
            world.tick();
        }
        world.blocks.forEach((pos, state) -> System.out.println(pos + " " + names[List.of(blocks).indexOf(state.method_26204())] + " " + state));
    }
}
