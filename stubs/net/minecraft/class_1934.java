// Stand-in for Minecraft's GameMode.
package net.minecraft;

public class class_1934 {
    public static final String field_9215 = "Survival";
    public static final String field_9219 = "Spectator";
}
