// Stand-in for Minecraft's Container.
package net.minecraft.world;

public interface Container {
    int getContainerSize();
    net.minecraft.world.item.ItemStack getItem(int slot);
}
