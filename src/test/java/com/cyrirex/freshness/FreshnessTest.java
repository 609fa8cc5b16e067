/*
 * Tests the mod end to end through the game event bus. Each case builds a player with its own
 * level and game time, posts tick, drop, craft, smelt, use, tooltip or color requests, and checks
 * the resulting production time, shelf life and rotten components. The mod loads once in
 * @BeforeAll, so its components and listeners are shared by every test. Time counts in days of
 * 24000 ticks.
 */
package com.cyrirex.freshness;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.*;

import org.junit.jupiter.api.*;

import static com.cyrirex.freshness.time.ModDataComponents.*;
import static example.Main.*;
import static net.minecraft.world.item.Items.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

class FreshnessTest {
    @BeforeAll
    static void loadTheMod() { load(); }

    /**
     * Makes a count-4 stack that is already stamped and flagged but has no shelf life set.
     */
    static ItemStack stack(Item item, long made, boolean rotten) {
        ItemStack stack = new ItemStack(item, 4);
        stack.set(PRODUCTION_TIME.get(), made);
        stack.set(ROTTEN.get(), rotten);
        return stack;
    }

    static boolean rotten(ItemStack stack) { return stack.getOrDefault(ROTTEN.get(), false); }

    static Long made(ItemStack stack) { return stack.get(PRODUCTION_TIME.get()); }

    @Test
    void loadingBindsComponents() {
        assertEquals("freshness:rotten", BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(ROTTEN.get()).toString());
    }

    @Test
    void stampsPerishablesWithDayStartAndShelfLifeOfTagOnTheServerOnly() {
        ItemStack beef = new ItemStack(BEEF), wheat = new ItemStack(WHEAT), stone = new ItemStack(STONE);
        ItemStack stamped = stack(BEEF, 24000, false), bread = new ItemStack(BREAD), onClient = new ItemStack(BEEF);
        // 50000 lies in day 2, which starts at 2 * 24000 = 48000, the stamp expected on new beef
        // and bread; the beef stamped at 24000 keeps its time.
        Player player = player(false, 50000, beef, wheat, stone, stamped);
        player.drop(bread, false);
        tick(player);
        // A drop in a client-side level must stay unstamped.
        player(true, 50000).drop(onClient, false);
        assertEquals(List.of(48000L, 48000L, 24000L), List.of(made(beef), made(bread), made(stamped)));
        assertEquals(List.of(7, 15, 20), List.of(beef.get(SHELF_LIFE_DAYS.get()), wheat.get(SHELF_LIFE_DAYS.get()), bread.get(SHELF_LIFE_DAYS.get())));
        assertFalse(stone.has(PRODUCTION_TIME.get()) || onClient.has(PRODUCTION_TIME.get()));
    }

    @Test
    void rotsAtTheEndOfShelfLifeInInventoryAndOnTheGround() {
        ItemStack held = new ItemStack(BEEF), ground = new ItemStack(BEEF);
        Player player = player(false, 0, held);
        player.drop(ground, false);
        tick(player);
        // Beef stamped at 0 with 7 days rots at 7 * 24000 = 168000; one tick earlier neither copy
        // has rotted.
        player.level().setGameTime(7 * 24000 - 1);
        tick(player);
        assertFalse(rotten(held) || rotten(ground));
        player.level().setGameTime(7 * 24000);
        tick(player);
        assertTrue(rotten(held) && rotten(ground));
    }

    @Test
    void recipeOutputAveragesConsumedIngredientsAndOtherwiseTakesTheDayStart() {
        ItemStack older = stack(WHEAT, 24000, false), newer = stack(WHEAT, 48000, false);
        Player player = player(false, 100000, older, newer);
        tick(player);
        older.setCount(2);
        newer.setCount(3);
        assertEquals(32000L, made(EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(BREAD))).getSmelting()));
        Inventory grid = openMenu(player, new CraftingGrid());
        // With nothing in the grid the result takes the day start: 100000 lies in day 4, which
        // starts at 96000.
        assertEquals(96000L, made(EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BREAD), grid)).getCrafting()));
        grid.setItem(1, older);
        grid.setItem(2, newer);
        // 36000 is the plain mean (24000 + 48000) / 2 of the two stamps; weighting by the counts 2
        // and 3 would give 38400.
        assertEquals(36000L, made(EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BREAD), grid)).getCrafting()));
    }

    @Test
    void startingToEatRottenFoodIsCancelled() {
        assertTrue(EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player(false, 0), stack(BEEF, 0, true))).isCanceled());
        assertFalse(EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player(false, 0), stack(BEEF, 0, false))).isCanceled());
    }

    @Test
    void rottenIngredientLeavesTheCraftingGridForAnEmptySlotOrTheGroundButNotAChest() {
        Player chestUser = player(false, 0);
        Inventory chest = openMenu(chestUser, new Inventory());
        chest.setItem(1, stack(BEEF, 0, true));
        tick(chestUser);
        // A rotten stack in an ordinary container is left in place.
        assertFalse(chest.getItem(1).isEmpty());
        Player player = player(false, 0, new ItemStack(STONE));
        Inventory grid = openMenu(player, new CraftingGrid());
        grid.setItem(1, stack(BEEF, 0, true));
        tick(player);
        // Stone fills inventory slot 0, so the evicted beef lands in the first empty slot, 1.
        assertTrue(grid.getItem(1).isEmpty() && rotten(player.getInventory().getItem(1)));
        for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(STONE));
        grid.setItem(2, stack(BEEF, 0, true));
        tick(player);
        // With all 36 slots full the beef is dropped, and this level has no earlier drop, so the
        // beef is entity 0.
        assertTrue(grid.getItem(2).isEmpty() && rotten(((ItemEntity) player.level().entities.get(0)).getItem()));
    }

    @Test
    void tooltipShowsShelfLifeThenRemainingDaysRoundedUpOrRotten() {
        ItemStack beef = stack(BEEF, 0, false);
        beef.set(SHELF_LIFE_DAYS.get(), 7);
        Player player = player(false, 24001);
        // At 24001 the beef has 168000 - 24001 = 143999 ticks left, about 5.99996 days, shown
        // rounded up as 6.
        assertEquals(List.of("Shelf life: 7 days", "Fresh for 6 more days"), tooltip(beef, player));
        beef.set(ROTTEN.get(), true);
        assertEquals(List.of("Shelf life: 7 days", "Rotten"), tooltip(beef, player));
        assertEquals(List.of(), tooltip(beef, null));
    }

    @Test
    void tintGraysRottenEdibleStacksOnly() {
        assertEquals(0xFFFFFFFF, COLORS.getColor(stack(BEEF, 0, false), 0));
        assertEquals(0xFFAAAAAA, COLORS.getColor(stack(BEEF, 0, true), 0));
        // 0xFFFFFFFF and -1 are the same int, so fresh beef and rotten wheat both come out
        // untinted.
        assertEquals(-1, COLORS.getColor(stack(WHEAT, 0, true), 0));
    }
}
