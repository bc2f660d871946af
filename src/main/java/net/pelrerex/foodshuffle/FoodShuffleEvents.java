package net.pelrerex.foodshuffle;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

public class FoodShuffleEvents {
    public static void register() {
        // Usando o evento de Tick do Servidor para verificar se o jogador terminou de usar um item alimentício nessa iteração
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_6115()) { // Se o jogador está "usando item" (comendo)
                    class_1799 itemStack = player.method_6030();
                    class_1839 action = itemStack.method_7976();

                    // This matches on exactly one tick per use, when method_6014 reads 1, so each
                    // meal is reported once. Either the component check or the action check
                    // qualifies the item.
                    if ((itemStack.method_57353().method_57832(class_9334.field_50075) || action == class_1839.field_8946) && player.method_6014() == 1) {
                        FoodShuffleManager.checkEatenItem(player, itemStack.method_7909());
                    }
                }
            }
        });
    }
}
