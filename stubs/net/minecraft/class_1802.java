// Stand-in for Minecraft's Items: foods, two drinks, inedible items.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1802 {
    /**
     * Holds only ten items, where Minecraft registers hundreds.
     */
    static final List<class_1792> ALL = new ArrayList<>();
    public static final class_1792 field_8103 = add("Milk Bucket", class_1839.field_8946, false);
    public static final class_1792 field_20417 = add("Honey Bottle", class_1839.field_8946, true);

    static {
        List.of("Apple", "Bread", "Carrot", "Cooked Beef", "Baked Potato").forEach(food -> add(food, class_1839.EAT, true));
        List.of("Stick", "Stone", "Diamond").forEach(other -> add(other, class_1839.NONE, false));
    }

    private static class_1792 add(String name, class_1839 useAction, boolean food) {
        class_1792 item = new class_1792(name, useAction, food);
        ALL.add(item);
        return item;
    }
}
