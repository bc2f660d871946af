// Stand-in for Minecraft's PlayerManager: the players online, and the chat.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public record class_3324(MinecraftServer server, List<class_3222> players) {
    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /**
     * Ignores overlay, whereas Minecraft then shows the message above the hotbar.
     */
    public void method_43514(class_2561 message, boolean overlay) {
        server.say("chat: " + message.getString());
    }
}
