// Stand-in for Minecraft's ServerPlayNetworkHandler: prints what its player is sent.
package net.minecraft;

public record class_3244(class_3222 player) {
    public void method_14364(Object packet) {
        player.say(" sees " + packet);
    }
}
