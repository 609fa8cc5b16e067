/*
 * Registers a client item-colour handler that greys out stacks flagged ROTTEN and leaves others
 * white, for every registered item whose default stack has food properties.
 */
package com.cyrirex.freshness;

import com.cyrirex.freshness.time.ModDataComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

public class ModClientEvents {
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // 先提取可食用物品到列表
        List<Item> edibleItems = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            // 检查物品是否可食用
            if (item.getFoodProperties(item.getDefaultInstance(), null) != null) {
                edibleItems.add(item);
            }
        }

        event.register((stack, tintIndex) -> {
            // The handler ignores tintIndex, so it returns the same colour for any tinted layer:
            // opaque light grey when rotten, and white, which leaves the texture unchanged,
            // otherwise.
            if (stack.getOrDefault(ModDataComponents.ROTTEN.get(), false)) {
                // 烂掉的物品变灰
                return 0xFFAAAAAA;
            }
            // 正常颜色
            return 0xFFFFFFFF;
        }, edibleItems.toArray(new Item[0]));
    }
}
