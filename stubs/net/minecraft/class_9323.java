// Stand-in for Minecraft's ComponentMap: the component types an item has.
package net.minecraft;

import java.util.Set;

public record class_9323(Set<Object> types) {
    public boolean method_57832(Object type) {
        return types.contains(type);
    }
}
