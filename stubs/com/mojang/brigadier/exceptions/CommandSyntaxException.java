// Stand-in for Brigadier's CommandSyntaxException: what the dispatcher refuses.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
