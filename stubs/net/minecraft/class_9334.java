// Stand-in for Minecraft's DataComponentTypes: FOOD alone.
package net.minecraft;

public class class_9334 {
    public static final Object field_50075 = "minecraft:food";
}
