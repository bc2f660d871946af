// Stand-in for Minecraft's BossBar: its Color and Style.
package net.minecraft;

public class class_1259 {
    public enum class_1260 { field_5782 } // YELLOW

    public enum class_1261 { field_5795 } // PROGRESS
}
