/*
 * Mod entry point that logs a startup message, registers the foodshuffle command each time
 * commands are registered, and hooks the player tick handling from FoodShuffleEvents. Both
 * handlers then work on FoodShuffleManager's shared static state.
 */
package net.pelrerex.foodshuffle;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FoodShuffle implements ModInitializer {
    public static final String MOD_ID = "foodshuffle";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Inicializando o Mod Food Shuffle!");

        // 1. Registra o comando /foodshuffle
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            FoodShuffleManager.registerCommand(dispatcher);
        });

        // 2. Registra os eventos dos jogadores (eventos no lado do servidor)
        FoodShuffleEvents.register();
    }
}
