/*
 * Tracks food freshness on server-side item stacks. It stamps perishable stacks with a production
 * time, floored to the start of a 24000-tick day, and a shelf-life length in days, then flags them
 * rotten once game time reaches production time plus shelf life. Dropped item entities and player
 * inventory slots are stamped and checked every tick, while crafted and smelted outputs take the
 * average production time of their perishable ingredients. Smelting finds its ingredients by
 * diffing the inventory against a snapshot taken at the start of each player tick. Rotten stacks
 * cannot start being used, and rotten perishables in crafting-grid slots are pushed back out.
 */
package com.cyrirex.freshness;

import com.cyrirex.freshness.time.ModDataComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ModEvents {

    /**
     * Holds a per-player list of inventory copies indexed by slot, replaced on every pre-tick.
     * Weak keys let an entry vanish once its Player object is no longer referenced elsewhere.
     */
    private static final WeakHashMap<Player, List<ItemStack>> lastInventorySnapshot =
        new WeakHashMap<>();
    /**
     * Items in this tag count as perishable even without food properties.
     */
    private static final ResourceLocation PERISHABLE_TAG =
        ResourceLocation.fromNamespaceAndPath("freshness", "perishable");

    /**
     * Stamps item entities as they enter a level, so drops start aging from the current day; the
     * client side returns early inside applyShelfLifeIfMissing.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            ItemStack stack = itemEntity.getItem();
            applyShelfLifeIfMissing(stack, itemEntity.level());
        }
    }

    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        if (event.getEntity().level().isClientSide) return;
        Player player = event.getEntity();
        // The snapshot is refreshed only while containerMenu is non-null; otherwise the previous
        // tick's list stays in the map.
        if (player.containerMenu != null) {
            // Copies are needed because live stacks shrink as they are used; the post-smelt diff in
            // handleRecipeOutput relies on the pre-tick counts.
            List<ItemStack> snapshot = new ArrayList<>();
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                snapshot.add(player.getInventory().getItem(i).copy());
            }
            lastInventorySnapshot.put(player, snapshot);
        }
    }

    /**
     * Crafting supplies the grid, so the output is dated from the grid ingredients rather than
     * from the snapshot.
     */
    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        handleRecipeOutput(crafted, event.getEntity(), event.getInventory());
    }

    /**
     * Smelting passes no grid, so handleRecipeOutput falls back to diffing the inventory against
     * the pre-tick snapshot.
     */
    @SubscribeEvent
    public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
        ItemStack smelted = event.getSmelting();
        handleRecipeOutput(smelted, event.getEntity(), null);
    }

    /**
     * Runs on the server after each player tick. It first pushes rotten perishables out of
     * crafting-grid slots of the open menu, then stamps and rot-checks every inventory slot.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity().level().isClientSide) return;
        Player player = event.getEntity();
        Level level = player.level();

        if (player.containerMenu != null) {
            for (int i = 0; i < player.containerMenu.slots.size(); i++) {
                ItemStack stack = player.containerMenu.getSlot(i).getItem();
                if (isRotten(stack) && isPerishable(stack)) {
                    if (i == player.containerMenu.slots.size() - 1) {
                        continue;
                    }
                    // Only slots backed by a CraftingContainer are emptied, so rotten food in
                    // other menu slots stays where it is.
                    if (isCraftingSlot(player.containerMenu, i)) {
                        preventCraftingWithRotten(player, stack);
                    }
                }
            }
        }

        // An unstamped stack is stamped before the rot check in the same pass; it is dated to
        // today with at least 7 shelf-life days, so it cannot rot in that same call.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            applyShelfLifeIfMissing(stack, level);
            checkAndRot(stack, level);
        }
    }

    /**
     * Fires for every entity, but only item entities are stamped and aged, so food on the ground
     * rots on the same clock as inventory food.
     */
    @SubscribeEvent
    public static void onItemEntityTick(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            ItemStack stack = itemEntity.getItem();
            applyShelfLifeIfMissing(stack, itemEntity.level());
            checkAndRot(stack, itemEntity.level());
        }
    }

    /**
     * Cancelling at use start blocks eating a rotten stack on both sides. The action-bar warning
     * is sent only from the server side.
     */
    @SubscribeEvent
    public static void onItemUse(LivingEntityUseItemEvent.Start event) {
        ItemStack stack = event.getItem();
        if (isRotten(stack)) {
            event.setCanceled(true);
            if (event.getEntity() instanceof Player player && !player.level().isClientSide) {
                player.displayClientMessage(
                    Component.translatable("message.freshness.rotten_item").withStyle(ChatFormatting.RED),
                    true
                );
            }
        }
    }

    /**
     * Dates a perishable recipe output that has no production time yet. Every consumed perishable
     * unit raises the divisor, but only stamped ones add their time. The output gets the integer
     * average, or the start of the current day when nothing was counted or the summed time is 0.
     * Example: two consumed units stamped 24000 plus one unstamped unit give 48000 / 3 = 16000.
     */
    private static void handleRecipeOutput(ItemStack output, Player player, Container craftMatrix) {
        if (!isPerishable(output)) return;
        if (player.level().isClientSide) return;
        if (output.has(ModDataComponents.PRODUCTION_TIME.get())) return;

        Level level = player.level();
        // The snapshot is used only on the smelting path, where there is no grid. It is null if no
        // pre-tick snapshot was ever stored for this player.
        List<ItemStack> snapshot = craftMatrix == null ? lastInventorySnapshot.get(player) : null;
        long totalProductionTime = 0;
        int ingredientCount = 0;

        if (snapshot != null) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack current = player.getInventory().getItem(i);
                ItemStack before = snapshot.get(i);
                if (before.isEmpty()) continue;
                if (!isPerishable(before)) continue;

                // An emptied slot counts as 0, so its whole earlier count is treated as consumed.
                int currentCount = current.isEmpty() ? 0 : current.getCount();
                int consumed = before.getCount() - currentCount;

                if (consumed > 0) {
                    Long time = before.get(ModDataComponents.PRODUCTION_TIME.get());
                    if (time != null) {
                        // Adds the stack's time once per consumed unit, weighting the average by
                        // quantity. Example: 3 units at 48000 add 144000 to the sum and 3 to the
                        // count.
                        for (int j = 0; j < consumed; j++) {
                            totalProductionTime += time;
                            ingredientCount++;
                        }
                    } else {
                        ingredientCount += consumed;
                    }
                }
            }
        }

        // Each perishable grid slot counts once regardless of its stack size, and an unstamped
        // ingredient still raises the divisor without adding time.
        if (craftMatrix != null) {
            for (int i = 0; i < craftMatrix.getContainerSize(); i++) {
                ItemStack ingredient = craftMatrix.getItem(i);
                if (!isPerishable(ingredient)) continue;
                Long time = ingredient.get(ModDataComponents.PRODUCTION_TIME.get());
                if (time != null) totalProductionTime += time;
                ingredientCount++;
            }
        }

        if (ingredientCount > 0 && totalProductionTime > 0) {
            long averageTime = totalProductionTime / ingredientCount;
            output.set(ModDataComponents.PRODUCTION_TIME.get(), averageTime);
        } else {
            // Floors to the start of the current 24000-tick day; see applyShelfLifeIfMissing for a
            // worked value.
            long now = (level.getGameTime() / 24000L) * 24000L;
            output.set(ModDataComponents.PRODUCTION_TIME.get(), now);
        }

        // Shelf life comes from the output's own tags, not from its ingredients.
        applyShelfLifeTag(output);
    }

    /**
     * Moves a rotten grid stack into the first empty inventory slot, or drops it at the player if
     * every slot is full. Setting the original's count to 0 empties the grid slot, and the warning
     * appears on the action bar.
     */
    private static void preventCraftingWithRotten(Player player, ItemStack rottenStack) {
        if (player.level().isClientSide) return;

        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack invStack = player.getInventory().getItem(i);
            if (invStack.isEmpty()) {
                player.getInventory().setItem(i, rottenStack.copy());
                rottenStack.setCount(0);
                player.displayClientMessage(
                    Component.translatable("message.freshness.cannot_craft_rotten").withStyle(ChatFormatting.RED),
                    true
                );
                return;
            }
        }

        player.drop(rottenStack.copy(), false);
        rottenStack.setCount(0);
        player.displayClientMessage(
            Component.translatable("message.freshness.cannot_craft_rotten").withStyle(ChatFormatting.RED),
            true
        );
    }

    /**
     * Empty stacks are never perishable. Any item with food properties, or in the
     * freshness:perishable tag, is.
     */
    private static boolean isPerishable(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.getFoodProperties(null) != null) return true;
        if (stack.is(ItemTags.create(PERISHABLE_TAG))) return true;
        return false;
    }

    /**
     * A stack without the ROTTEN component reads as fresh.
     */
    private static boolean isRotten(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.ROTTEN.get(), false);
    }

    private static boolean isCraftingSlot(AbstractContainerMenu menu, int slotIndex) {
        return menu.getSlot(slotIndex).container instanceof CraftingContainer;
    }

    /**
     * Chooses shelf-life days by tag in priority order: meat_food gives 7, crop_food gives 15,
     * anything else 20. An item in both tags gets 7, and any existing value is overwritten.
     */
    private static void applyShelfLifeTag(ItemStack stack) {
        if (stack.is(ItemTags.create(ResourceLocation.fromNamespaceAndPath("freshness", "meat_food")))) {
            stack.set(ModDataComponents.SHELF_LIFE_DAYS.get(), 7);
        } else if (stack.is(ItemTags.create(ResourceLocation.fromNamespaceAndPath("freshness", "crop_food")))) {
            stack.set(ModDataComponents.SHELF_LIFE_DAYS.get(), 15);
        } else {
            stack.set(ModDataComponents.SHELF_LIFE_DAYS.get(), 20);
        }
    }

    /**
     * Stamps only server-side perishable stacks that lack a production time, so an existing stamp
     * and its age are never reset. Flooring to a day boundary gives all stacks stamped on the same
     * day the same value.
     */
    private static void applyShelfLifeIfMissing(ItemStack stack, Level level) {
        if (level == null) return;
        if (level.isClientSide) return;
        if (stack.isEmpty()) return;
        if (!isPerishable(stack)) return;
        if (stack.has(ModDataComponents.PRODUCTION_TIME.get())) return;

        // Example: game time 50000 gives 50000 / 24000 = 2, and 2 × 24000 = 48000.
        long now = (level.getGameTime() / 24000L) * 24000L;
        stack.set(ModDataComponents.PRODUCTION_TIME.get(), now);
        applyShelfLifeTag(stack);
    }

    /**
     * Flags a stamped perishable stack rotten once game time reaches production time plus
     * shelf-life days of 24000 ticks each. Stacks missing either component are skipped, and the
     * flag is only ever set, never cleared. Example: stamped at 48000 with 7 days, the stack
     * expires at 48000 + 168000 = 216000.
     */
    private static void checkAndRot(ItemStack stack, Level level) {
        if (stack.isEmpty()) return;
        if (level.isClientSide) return;
        if (!isPerishable(stack)) return;

        Long productionTime = stack.get(ModDataComponents.PRODUCTION_TIME.get());
        if (productionTime == null) return;

        if (isRotten(stack)) return;

        Integer shelfDays = stack.get(ModDataComponents.SHELF_LIFE_DAYS.get());
        if (shelfDays == null) return;

        // The 24000L literal widens shelfDays to long before the multiplication.
        long expireTime = productionTime + (shelfDays * 24000L);
        if (level.getGameTime() >= expireTime) {
            stack.set(ModDataComponents.ROTTEN.get(), true);
        }
    }
}
