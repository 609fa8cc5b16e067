// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    /**
     * Reused ids are accepted here; the game's registries throw on them.
     */
    public <V extends T> V register(ResourceLocation id, V value) { ids.put(value, id); return value; }
    public ResourceLocation getKey(T value) { return ids.get(value); }
    public Iterator<T> iterator() { return ids.keySet().iterator(); }
}
