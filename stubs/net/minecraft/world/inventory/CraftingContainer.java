// Stand-in for Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

public interface CraftingContainer {}
