// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public class ItemStack {
    /**
     * EMPTY holds a null item here; the game's EMPTY holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return has(type) ? get(type) : fallback; }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public net.minecraft.world.food.FoodProperties getFoodProperties(net.minecraft.world.entity.Entity entity) { return item.getFoodProperties(this, entity); }

    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.components.putAll(components); return copy; }

    public boolean is(TagKey<Item> tag) {
        // Matches only plain item ids listed in the tag file; #tag references are not expanded,
        // unlike the game's tags.
        var json = tag.location().readJson("data", "tags/item");
        String id = String.valueOf(net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item));
        return json != null && json.getAsJsonArray("values").contains(new com.google.gson.JsonPrimitive(id));
    }
}
