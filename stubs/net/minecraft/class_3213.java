// Stand-in for Minecraft's ServerBossBar: knows who sees it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new HashSet<>();
    private final class_2561 name;
    private float percent;

    /**
     * Ignores color and style, which Minecraft's boss bar keeps and shows.
     */
    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public void method_14088(class_3222 player) {
        if (players.add(player)) {
            player.say(" sees boss bar: " + name.getString() + " (" + Math.round(percent * 100) + "%)");
        }
    }

    public void method_14089(class_3222 player) {
        if (players.remove(player)) {
            player.say(" no longer sees boss bar: " + name.getString());
        }
    }
}
