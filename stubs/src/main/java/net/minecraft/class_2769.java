// Stand-in for Property.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}
