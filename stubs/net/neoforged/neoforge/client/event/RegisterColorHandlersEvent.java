// Stand-in for NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;

public abstract class RegisterColorHandlersEvent extends net.neoforged.bus.api.Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final java.util.Map<Object, ItemColor> colors = new java.util.HashMap<>();

        public void register(ItemColor color, net.minecraft.world.item.Item... items) { for (Object item : items) colors.put(item, color); }
        /**
         * getColor is extra here; items without a handler give -1.
         */
        public int getColor(ItemStack stack, int tintIndex) { return colors.getOrDefault(stack.getItem(), (s, t) -> -1).getColor(stack, tintIndex); }
    }
}
