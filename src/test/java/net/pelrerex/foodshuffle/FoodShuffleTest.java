package net.pelrerex.foodshuffle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FoodShuffleTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MinecraftServer server;

    private void online(String... players) {
        server = new MinecraftServer(new PrintStream(out, true, StandardCharsets.UTF_8), players);
    }

    /** What the stand-in server prints for one typed line. */
    private String run(String line) {
        // Without the reset the result would also hold earlier lines' output, and the
        // exact-equality checks below would fail.
        out.reset();
        server.run(line);
        return out.toString(StandardCharsets.UTF_8).trim();
    }

    /**
     * These are plain substring checks in any order, but an expected piece containing \n also
     * requires those lines to be adjacent and in that order.
     */
    private static void assertShows(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), line + " is missing from:\n" + output);
        }
    }

    private static String target(String output, String player) {
        // The dot stops at the line break, so group 1 is the rest of that subtitle line, for
        // example Apple.
        Matcher m = Pattern.compile(player + " sees subtitle: Encontre ou Crafte: (.+)").matcher(output);
        assertTrue(m.find(), player + " got no food");
        return m.group(1);
    }

    /** The match is static: end it so that it does not leak into the next test. */
    @AfterEach
    void stopMatch() {
        // When no match is on, this prints an error, which is discarded.
        run("foodshuffle stop");
    }

    @Test
    void loadingRegistersTheCommand() {
        online("Alice", "Bob");
        assertEquals("Server gets error: Nenhuma partida está acontecendo agora.", run("foodshuffle stop"));
    }

    @Test
    void startDrawsAFoodForEveryOnlinePlayer() {
        online("Alice", "Bob");
        String output = run("foodshuffle start");
        assertShows(output, "Server gets: [FoodShuffle] COMPETIÇÃO INICIADA!", "Novo round iniciado!", "Bob is now in Survival mode",
                "Alice is now in Survival mode", "Alice sees title: START", "Alice sees boss bar: Comida: " + target(output, "Alice"));
        target(output, "Bob");
    }

    @Test
    void eatingTheTargetSavesThePlayer() {
        // Three players are needed so that saving Alice does not leave a single player to
        // eliminate, as happens with two.
        online("Alice", "Bob", "Carol");
        String food = target(run("foodshuffle start"), "Alice");
        assertShows(run("Alice eats " + food), "Alice sees title: SALVO!", "Alice sees subtitle: ", "sound entity.player.levelup",
                "Alice está salvo! Completou com " + food, "Alice no longer sees boss bar: Comida: " + food);
    }

    @Test
    void theLastOneLeftIsEliminatedAndTheOtherWins() {
        online("Alice", "Bob");
        assertShows(run("Alice eats " + target(run("foodshuffle start"), "Alice")),
                "sound entity.lightning_bolt.thunder", "sound entity.lightning_bolt.impact",
                "Bob died\nBob is now in Spectator mode\nBob no longer sees boss bar", "Bob foi eliminado",
                "Alice sees title: VICTORY!", "Alice sees subtitle: ", "sound ui.toast.challenge_complete",
                "Alice É O GRANDE CAMPEÃO!\nchat: [FoodShuffle] A partida terminou!");
    }

    @Test
    void stopHidesEveryBossBarAndClearsTheMatch() {
        online("Alice", "Bob");
        String food = target(run("foodshuffle start"), "Alice");
        assertShows(run("foodshuffle stop"), "Alice no longer sees boss bar", "Bob no longer sees boss bar",
                "chat: [FoodShuffle] A partida foi interrompida por um administrador!");
        assertEquals("Alice finished " + food, run("Alice eats " + food));
    }

    @Test
    void startIsRefusedWithOnePlayerBelowLevelTwoAndWhileRunning() {
        online("Alice");
        assertEquals("Server gets error: O modo competitivo precisa de pelo menos 2 jogadores online!", run("foodshuffle start"));
        online("Alice", "Bob");
        assertEquals("Alice gets error: Unknown command: foodshuffle start", run("Alice: foodshuffle start"));
        String food = target(run("foodshuffle start"), "Alice");
        assertEquals("Server gets error: A partida já está em andamento! Use /foodshuffle stop para parar.", run("foodshuffle start"));
        assertShows(run("Alice eats " + food), "SALVO!");
    }

    @Test
    void anotherFoodIsIgnoredAndTheTargetCountsOncePerRound() {
        online("Alice", "Bob", "Carol");
        String food = target(run("foodshuffle start"), "Alice");
        String other = food.equals("Apple") ? "Bread" : "Apple";
        assertEquals("Alice finished " + other, run("Alice eats " + other));
        assertShows(run("Alice eats " + food), "SALVO!");
        // A second eat of the same target in that round adds nothing beyond the finish line.
        assertEquals("Alice finished " + food, run("Alice eats " + food));
    }

    @Test
    void withThreePlayersTheOneLeftIsEliminatedAndANewRoundIsDrawnForTheOthers() {
        online("Alice", "Bob", "Carol");
        String start = run("foodshuffle start");
        run("Alice eats " + target(start, "Alice"));
        String output = run("Bob eats " + target(start, "Bob"));
        assertShows(output, "Carol is now in Spectator mode", "Alice sees title: START", "Bob sees title: START", "Novo round");
        // Alice and Bob are still in, so nobody has won and Carol gets no new round.
        assertFalse(output.contains("Carol sees title: START") || output.contains("VICTORY"));
        // Carol is out of the match: her food no longer counts.
        assertEquals("Carol finished " + target(start, "Carol"), run("Carol eats " + target(start, "Carol")));
    }
}
