// Stand-in for Minecraft's Registries: the item registry alone.
package net.minecraft;

import java.util.stream.Stream;

public class class_7923 {
    public static final ItemRegistry field_41178 = new ItemRegistry();

    public static class ItemRegistry {
        public Stream<class_1792> method_10220() {
            return class_1802.ALL.stream();
        }
    }
}
