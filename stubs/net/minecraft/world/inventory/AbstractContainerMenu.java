// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /**
     * Only a slot list here, with none of the game's menu logic.
     */
    public final java.util.List<Slot> slots = new java.util.ArrayList<>();

    public Slot getSlot(int index) { return slots.get(index); }
}
