// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

public class Slot {
    public final net.minecraft.world.Container container;
    private final int slot;

    /**
     * Takes no screen position, unlike the game's Slot.
     */
    public Slot(net.minecraft.world.Container container, int slot) { this.container = container; this.slot = slot; }
    public net.minecraft.world.item.ItemStack getItem() { return container.getItem(slot); }
}
