// Stand-in for Minecraft's ServerPlayerEntity: a player at spawn who eats.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final class_3244 field_13987 = new class_3244(this);
    private final UUID uuid = UUID.randomUUID();
    private final MinecraftServer server;
    private final class_2561 name;
    private class_1799 activeItem;
    private int useTimeLeft;

    public class_3222(MinecraftServer server, String name) {
        this.server = server;
        this.name = class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return server.method_30002();
    }

    /**
     * The position is fixed at 0, 64, 0, unlike a real player's.
     */
    public double method_23317() {
        return 0;
    }

    public double method_23318() {
        return 64;
    }

    public double method_23321() {
        return 0;
    }

    public boolean method_6115() {
        return activeItem != null;
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public int method_6014() {
        return useTimeLeft;
    }

    /**
     * Takes a mode name and returns nothing, while Minecraft's takes a GameMode and returns a
     * boolean.
     */
    public void method_7336(String gameMode) {
        say(" is now in " + gameMode + " mode");
    }

    /**
     * Only prints, unlike Minecraft's kill.
     */
    public void method_5768() {
        say(" died");
    }

    /** Eating or drinking lasts 32 ticks. */
    public void use(class_1792 item) {
        if (item.useAction() == class_1839.NONE) {
            say(" cannot eat " + item.method_7848().getString());
            return;
        }
        activeItem = new class_1799(item);
        useTimeLeft = 32;
    }

    /** Prints a line about this player. */
    public void say(String line) {
        server.say(name.getString() + line);
    }

    public void tick() {
        if (activeItem != null && --useTimeLeft == 0) {
            say(" finished " + activeItem.method_7909().method_7848().getString());
            activeItem = null;
        }
    }
}
