// Stand-in for Minecraft's Item: a name, a use action and whether it has FOOD.
package net.minecraft;

import java.util.Set;

public record class_1792(String name, class_1839 useAction, boolean food) {
    public class_2561 method_7848() {
        return class_2561.method_43470(name);
    }

    public class_9323 method_57347() {
        return new class_9323(food ? Set.of(class_9334.field_50075) : Set.of());
    }
}
