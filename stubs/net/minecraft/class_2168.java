// Stand-in for Minecraft's ServerCommandSource: who runs a command, at what level.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, String name, int level) {
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9213(class_2561 message) {
        server.say(name + " gets error: " + message.getString());
    }

    /**
     * Ignores broadcastToOps, which in Minecraft also relays feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        server.say(name + " gets: " + feedback.get().getString());
    }
}
