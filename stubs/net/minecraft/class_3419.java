// Stand-in for Minecraft's SoundCategory: the ones the mod plays.
package net.minecraft;

public class class_3419 {
    public static final String field_15248 = "players";
    public static final String field_15256 = "ambient";
    public static final String field_15250 = "master";
}
