// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    private final FoodProperties food;

    public Item(FoodProperties food) { this.food = food; }
    /**
     * Both arguments are ignored; NeoForge reads the stack's food component instead.
     */
    public FoodProperties getFoodProperties(ItemStack stack, net.minecraft.world.entity.Entity entity) { return food; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
}
