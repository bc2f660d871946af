// Stand-in for Minecraft's ServerWorld: prints each sound played.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_3218(MinecraftServer server) {
    /**
     * Ignores except, the player Minecraft leaves out when sending the sound.
     */
    public void method_43128(class_3222 except, double x, double y, double z, String sound, String category, float volume, float pitch) {
        server.say("sound " + sound + " (" + category + ", volume " + volume + ", pitch " + pitch + ") at " + x + " " + y + " " + z);
    }
}
