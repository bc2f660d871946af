/*
 * Runs an elimination game: each round every participant gets a random edible target item, and
 * once all but one have eaten theirs, the remaining one is eliminated and a new round starts. This
 * repeats until a single winner is left. All state lives in static collections shared by the
 * command handlers and checkEatenItem. The start command fills activePlayers and calls
 * startNewRound, which assigns targets and boss bars. checkEatenItem records a successful eat and
 * calls checkRoundState, which starts the next round or calls stopGame to reset everything.
 */
package net.pelrerex.foodshuffle;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1259;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class FoodShuffleManager {
    /**
     * One boss bar per participant who still has to eat this round; an entry is removed when its
     * player is saved or eliminated, or when the round or game resets.
     */
    private static final Map<UUID, class_3213> activeBossBars = new HashMap<>();
    /**
     * Target per participant for the current round; only participants online when the round
     * started get an entry.
     */
    private static final Map<UUID, class_1792> targetFoods = new HashMap<>();
    private static final List<UUID> activePlayers = new ArrayList<>();
    /**
     * Saved participants this round, kept a subset of activePlayers without duplicates, so
     * activePlayers.size() minus this size is the number still to eat.
     */
    private static final List<UUID> playersWhoAteThisRound = new ArrayList<>();
    
    /**
     * Set true only by start and false only by stopGame; guards both commands and checkEatenItem.
     */
    private static boolean isGameRunning = false; // Flag de estado global

    /**
     * Registers /foodshuffle start and stop, both needing permission level 2; each executor
     * returns 1 on success and 0 after sending an error to the source.
     */
    public static void registerCommand(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("foodshuffle")
                .requires(source -> source.method_9259(2)) // Nível de permissão 2 = OP
                .then(class_2170.method_9247("start")
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            List<class_3222> onlinePlayers = source.method_9211().method_3760().method_14571();

                            if (isGameRunning) {
                                source.method_9213(class_2561.method_43470("A partida já está em andamento! Use /foodshuffle stop para parar."));
                                return 0;
                            }

                            // With a single participant checkRoundState never fires, because it
                            // requires more than one active player, so nobody could be eliminated
                            // or win.
                            if (onlinePlayers.size() < 2) {
                                source.method_9213(class_2561.method_43470("O modo competitivo precisa de pelo menos 2 jogadores online!"));
                                return 0;
                            }

                            isGameRunning = true;
                            // Participants are exactly the players online now; later joiners are
                            // not added.
                            activePlayers.clear();

                            // Adiciona todos e coloca em sobrevivência
                            for (class_3222 p : onlinePlayers) {
                                activePlayers.add(p.method_5667());
                                p.method_7336(class_1934.field_9215); // Set Survival mode
                            }

                            source.method_9226(() -> class_2561.method_43470("§6[FoodShuffle] §a§lCOMPETIÇÃO INICIADA!"), true);
                            startNewRound(source.method_9211());
                            return 1;
                        })
                )
                .then(class_2170.method_9247("stop")
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            if (!isGameRunning) {
                                source.method_9213(class_2561.method_43470("Nenhuma partida está acontecendo agora."));
                                return 0;
                            }

                            stopGame(source.method_9211(), "A partida foi interrompida por um administrador!");
                            return 1;
                        })
                )
        );
    }

    /**
     * Hides each boss bar from its player if still online, empties all four collections and
     * broadcasts the reason; used by the stop command and after a winner is found.
     */
    private static void stopGame(MinecraftServer server, String reason) {
        isGameRunning = false;

        // 1. Remove todas as barras de status HUD
        for (UUID uuid : activeBossBars.keySet()) {
            class_3222 p = server.method_3760().method_14602(uuid);
            if (p != null) {
                class_3213 oldBar = activeBossBars.get(uuid);
                if (oldBar != null) {
                    oldBar.method_14089(p);
                }
            }
        }
        // Clearing after the loop avoids modifying the map while iterating its keySet.
        activeBossBars.clear();
        targetFoods.clear();
        activePlayers.clear();
        playersWhoAteThisRound.clear();

        // 2. Notifica o motivo
        server.method_3760().method_43514(class_2561.method_43470("§6[FoodShuffle] §c§l" + reason), false);
    }

    private static void startNewRound(MinecraftServer server) {
        if (!isGameRunning) return;

        playersWhoAteThisRound.clear();

        // Remove barras de status antigas
        for (UUID uuid : activeBossBars.keySet()) {
            // Hides last round's bars from players still online; saved or eliminated players' bars
            // were already taken out of the map.
            class_3222 p = server.method_3760().method_14602(uuid);
            if (p != null) {
                class_3213 oldBar = activeBossBars.get(uuid);
                if (oldBar != null) oldBar.method_14089(p);
            }
        }
        activeBossBars.clear();
        // Old targets are dropped, so a participant who is offline now gets no target this round.
        targetFoods.clear();

        // Pega a lista de itens que são comestíveis
        List<class_1792> foods = class_7923.field_41178.method_10220()
                .filter(item -> item.method_57347().method_57832(class_9334.field_50075))
                .collect(Collectors.toList());
        
        // Adiciona dois itens extras ao sorteio
        foods.add(class_1802.field_8103);
        foods.add(class_1802.field_20417);

        Random random = new Random();

        // Sorteia comida para cada jogador
        for (UUID uuid : activePlayers) {
            // An offline participant gets no target and can never be saved, so once everyone else
            // eats they are the one eliminated; with 3 participants and one offline, two eats end
            // the round against the offline one.
            class_3222 player = server.method_3760().method_14602(uuid);
            if (player != null) {
                // The two appended items keep foods at two or more entries, so nextInt never gets
                // a zero bound even if the filter matches nothing; draws are independent, so
                // participants can share a target.
                class_1792 randomFood = foods.get(random.nextInt(foods.size()));
                String foodName = randomFood.method_7848().getString();
                targetFoods.put(uuid, randomFood);

                triggerVisualEffects(player, foodName);
            }
        }

        server.method_3760().method_43514(class_2561.method_43470("§6[FoodShuffle] §bNovo round iniciado! Busquem os alimentos!"), false);
    }

    /**
     * Sends the START title and the target subtitle, then creates a full-progress boss bar naming
     * the target, shown to this player only and stored under their UUID so later code can hide it.
     */
    private static void triggerVisualEffects(class_3222 player, String foodName) {
        // Envia Títulos usando Pacotes de Rede manualmente
        player.field_13987.method_14364(new class_5904(class_2561.method_43470("§6§lSTART")));
        player.field_13987.method_14364(new class_5903(class_2561.method_43470("§eEncontre ou Crafte: §f" + foodName)));
        
        // Cria a Boss Bar
        class_3213 bossBar = new class_3213(class_2561.method_43470("§6§lComida: §f" + foodName), class_1259.class_1260.field_5782, class_1259.class_1261.field_5795);
        bossBar.method_5408(1.0f);
        bossBar.method_14088(player); // Exibe para o jogador
        activeBossBars.put(player.method_5667(), bossBar);
    }

    /**
     * Called from the tick handler in FoodShuffleEvents with the item being used; does nothing
     * unless a game is running and the player is an unsaved participant.
     */
    public static void checkEatenItem(class_3222 player, class_1792 item) {
        UUID playerUuid = player.method_5667();
        if (!isGameRunning || !activePlayers.contains(playerUuid) || playersWhoAteThisRound.contains(playerUuid)) {
            return;
        }

        // Only the exact assigned item counts; eating anything else has no effect.
        if (targetFoods.containsKey(playerUuid) && targetFoods.get(playerUuid).equals(item)) {
            playersWhoAteThisRound.add(playerUuid);
            
            player.field_13987.method_14364(new class_5904(class_2561.method_43470("§a§lSALVO!")));
            player.field_13987.method_14364(new class_5903(class_2561.method_43470("§eVocê consumiu a comida a tempo!")));
            player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14627, class_3419.field_15248, 1.0f, 1.0f);

            // Notifica no chat global
            player.method_5682().method_3760().method_43514(class_2561.method_43470("§6[FoodShuffle] §a" + player.method_5477().getString() + " §eestá salvo! Completou com §f" + item.method_7848().getString() + "§e!"), false);

            // Remove a bar de status
            class_3213 oldBar = activeBossBars.remove(playerUuid);
            if (oldBar != null) {
                oldBar.method_14089(player);
            }

            // Verifica se a rodada acabou
            checkRoundState(player.method_5682());
        }
    }

    /**
     * Called within this class only from checkEatenItem, so a round ends only when someone eats
     * their target.
     */
    private static void checkRoundState(MinecraftServer server) {
        // Example: 3 participants with 2 saved gives 3 - 2 = 1 and the round ends; with 2
        // participants the first save already gives 2 - 1 = 1.
        int remainingPlayersToEat = activePlayers.size() - playersWhoAteThisRound.size();
        
        // Se a rodada acabou (restou apenas 1 jogador que não comeu a comida)
        if (remainingPlayersToEat == 1 && activePlayers.size() > 1) {
            // Because saved players are a subset of activePlayers and exactly one is unsaved, this
            // loop finds the single loser.
            UUID loserUuid = null;
            for (UUID uuid : activePlayers) {
                if (!playersWhoAteThisRound.contains(uuid)) {
                    loserUuid = uuid;
                    break;
                }
            }

            if (loserUuid != null) {
                class_3222 loserPlayer = server.method_3760().method_14602(loserUuid);
                // The loser leaves the competition even when offline; only the effects below need
                // them online.
                activePlayers.remove(loserUuid);

                if (loserPlayer != null) {
                    loserPlayer.method_51469().method_43128(null, loserPlayer.method_23317(), loserPlayer.method_23318(), loserPlayer.method_23321(), class_3417.field_14865, class_3419.field_15256, 5.0f, 1.0f);
                    loserPlayer.method_51469().method_43128(null, loserPlayer.method_23317(), loserPlayer.method_23318(), loserPlayer.method_23321(), class_3417.field_14956, class_3419.field_15256, 2.0f, 1.0f);

                    loserPlayer.method_5768();
                    loserPlayer.method_7336(class_1934.field_9219); // Set Spectator mode
                    
                    class_3213 oldBar = activeBossBars.remove(loserUuid);
                    if (oldBar != null) oldBar.method_14089(loserPlayer);

                    server.method_3760().method_43514(class_2561.method_43470("§6[FoodShuffle] §c§l" + loserPlayer.method_5477().getString() + " §cfoi eliminado pelo raio do FoodShuffle!"), false);
                }

                // Verifica se sobrou apenas o vencedor
                if (activePlayers.size() == 1) {
                    // One participant left means the game is over; with 2 participants this
                    // happens in the first round.
                    UUID winnerUuid = activePlayers.get(0);
                    class_3222 winnerPlayer = server.method_3760().method_14602(winnerUuid);

                    if (winnerPlayer != null) {
                        winnerPlayer.field_13987.method_14364(new class_5904(class_2561.method_43470("§6§lVICTORY!")));
                        winnerPlayer.field_13987.method_14364(new class_5903(class_2561.method_43470("§aVocê é o grande campeão!")));
                        winnerPlayer.method_51469().method_43128(null, winnerPlayer.method_23317(), winnerPlayer.method_23318(), winnerPlayer.method_23321(), class_3417.field_14773, class_3419.field_15250, 1.0f, 1.0f);

                        server.method_3760().method_43514(class_2561.method_43470("§6[FoodShuffle] §6§l🏆 " + winnerPlayer.method_5477().getString() + " §e§lÉ O GRANDE CAMPEÃO!"), false);
                    }

                    // stopGame clears isGameRunning and all collections, so start can be used
                    // again.
                    stopGame(server, "A partida terminou!");
                } else {
                    // Otherwise every remaining participant, saved ones included, must eat a new
                    // target.
                    startNewRound(server);
                }
            }
        }
    }
}
