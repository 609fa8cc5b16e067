/*
 * Adds freshness lines to the tooltip of any stack stamped with both a production time and
 * shelf-life days. It shows the shelf life, then either a red rotten line or the days left. The
 * rotten line depends on the ROTTEN flag rather than on comparing times, so it appears only after
 * the server-side check has set the flag.
 */
package com.cyrirex.freshness;

import com.cyrirex.freshness.time.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = Freshness.MODID)
public class TooltipHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        Long productionTime = stack.get(ModDataComponents.PRODUCTION_TIME.get());
        if (productionTime == null) return;

        Integer shelfDays = stack.get(ModDataComponents.SHELF_LIFE_DAYS.get());
        if (shelfDays == null) return;

        // Game time comes from the tooltip's entity, so tooltips built without an entity get no
        // freshness lines.
        Level level = event.getEntity() != null ? event.getEntity().level() : null;
        if (level == null) return;

        // 只显示 ROTTEN 状态，不显示 Expired
        boolean rotten = stack.getOrDefault(ModDataComponents.ROTTEN.get(), false);

        long currentTime = level.getGameTime();
        // Uses the same expiry formula as checkAndRot in ModEvents.
        long expireTime = productionTime + (shelfDays * 24000L);

        List<Component> tooltip = event.getToolTip();

        // 显示保质期
        tooltip.add(Component.translatable("tooltip.freshness.shelf_life", shelfDays).withStyle(ChatFormatting.GRAY));

        // 只显示 ROTTEN，不显示 Expired
        if (rotten) {
            tooltip.add(Component.translatable("tooltip.freshness.rotten").withStyle(ChatFormatting.RED));
        } else {
            // 还没烂，显示剩余天数
            long remainingTicks = expireTime - currentTime;
            // Rounds up to whole days: 1 tick left shows 1, 24000 shows 1, and 24001 shows 2. A
            // stack past expiry but not yet flagged rotten gives a non-positive remainder and can
            // show 0 or a negative count.
            long remainingDays = (remainingTicks + 23999L) / 24000L;
            tooltip.add(Component.translatable("tooltip.freshness.remaining_days", remainingDays).withStyle(ChatFormatting.GRAY));
        }
    }
}
