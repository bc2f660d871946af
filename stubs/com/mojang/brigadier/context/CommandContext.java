// Stand-in for Brigadier's CommandContext: who runs the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
