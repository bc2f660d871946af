// Stand-in for Minecraft's dedicated server, and the start: loads the mods through fabric.mod.json,
// puts the players named online and runs typed lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+)(: | eats )(.+)");
    private static boolean modsLoaded;
    private final PrintStream out;
    private final class_3324 playerManager = new class_3324(this, new ArrayList<>());
    private final class_3218 world = new class_3218(this);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(PrintStream out, String... players) {
        this.out = out;
        // Mods load only with the first server in this JVM, yet each new server still reruns the
        // command callbacks below.
        if (!modsLoaded) {
            modsLoaded = true;
            loadMods();
        }
        // Passes null for registry access and environment, which Fabric always supplies.
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
        for (String name : players) {
            playerManager.method_14571().add(new class_3222(this, name));
        }
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(new PrintStream(System.out, true, "UTF-8"), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line.trim());
        }
    }

    /** As the loader does: every "main" entrypoint, once. */
    private static void loadMods() {
        try {
            for (URL file : Collections.list(MinecraftServer.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(file.openStream(), "UTF-8")) {
                    for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                            .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                        ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** `command` as the console, `Alice: command` as player Alice, or `Alice eats Apple`. */
    public void run(String line) {
        Matcher m = PLAYER_LINE.matcher(line);
        if (!m.matches()) {
            // The console runs at level 4 and players at 0, while Minecraft gives players levels
            // from the operator list.
            command(new class_2168(this, "Server", 4), line);
            return;
        }
        class_3222 player = playerManager.method_14571().stream()
                .filter(p -> p.method_5477().getString().equals(m.group(1))).findFirst().orElse(null);
        if (player == null) {
            say("No player named " + m.group(1));
            return;
        }
        if (m.group(2).equals(": ")) {
            command(new class_2168(this, m.group(1), 0), m.group(3));
            return;
        }
        class_1792 item = class_7923.field_41178.method_10220()
                .filter(i -> i.method_7848().getString().equals(m.group(3))).findFirst().orElse(null);
        if (item == null) {
            say("No item named " + m.group(3));
        } else {
            player.use(item);
            // Ticks only while someone is still using an item, whereas Minecraft's server ticks
            // twenty times a second without pause.
            while (playerManager.method_14571().stream().anyMatch(class_3222::method_6115)) {
                playerManager.method_14571().forEach(class_3222::tick);
                ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
            }
        }
    }

    private void command(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    /** Prints a line without its § formatting codes. */
    public void say(String line) {
        out.println(line.replaceAll("§.", ""));
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return world;
    }
}
