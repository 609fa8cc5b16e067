// Stand-in for NeoForge's LivingEntityUseItemEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityUseItemEvent extends net.neoforged.bus.api.Event {
    private final Entity entity;
    private final ItemStack item;

    /**
     * Takes any Entity and no duration; NeoForge's needs a LivingEntity and a duration.
     */
    protected LivingEntityUseItemEvent(Entity entity, ItemStack item) { this.entity = entity; this.item = item; }
    public Entity getEntity() { return entity; }
    public ItemStack getItem() { return item; }

    public static class Start extends LivingEntityUseItemEvent implements net.neoforged.bus.api.ICancellableEvent {
        public Start(Entity entity, ItemStack item) { super(entity, item); }
    }
}
