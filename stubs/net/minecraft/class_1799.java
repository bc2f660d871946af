// Stand-in for Minecraft's ItemStack: one item with its default components.
package net.minecraft;

public record class_1799(class_1792 method_7909) {
    public class_1839 method_7976() {
        return method_7909.useAction();
    }

    public class_9323 method_57353() {
        return method_7909.method_57347();
    }
}
