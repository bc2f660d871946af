// Stand-in for Minecraft's SoundEvents: the ones the mod plays.
package net.minecraft;

public class class_3417 {
    public static final String field_14627 = "entity.player.levelup";
    public static final String field_14865 = "entity.lightning_bolt.thunder";
    public static final String field_14956 = "entity.lightning_bolt.impact";
    public static final String field_14773 = "ui.toast.challenge_complete";
}
