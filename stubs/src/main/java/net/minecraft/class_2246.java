// Stand-in for Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_46287 = new class_2513();
    public static final class_2248 field_10211 = new class_2211();
    public static final class_2248 field_10431 = new class_2248();
}
