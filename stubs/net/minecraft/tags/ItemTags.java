// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

public class ItemTags {
    /**
     * The key records no registry here, only the location.
     */
    public static TagKey<net.minecraft.world.item.Item> create(net.minecraft.resources.ResourceLocation location) { return new TagKey<>(location); }
}
