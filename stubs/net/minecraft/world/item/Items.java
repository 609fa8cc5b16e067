// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item BEEF = register("beef", true), COOKED_BEEF = register("cooked_beef", true),
        BREAD = register("bread", true), WHEAT = register("wheat", false), STONE = register("stone", false);

    /**
     * Edible items get FoodProperties with no nutrition or saturation values here.
     */
    private static Item register(String id, boolean food) {
        return net.minecraft.core.registries.BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", id),
            new Item(food ? new net.minecraft.world.food.FoodProperties() : null));
    }
}
