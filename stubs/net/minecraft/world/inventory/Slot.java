// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

public record Slot(net.minecraft.world.entity.player.Inventory container, int index) {
    public net.minecraft.world.item.ItemStack getItem() { return container.getItem(index); }
}
