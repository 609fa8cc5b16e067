// Example start: does the game's part of loading and running the mod, and prints what happens.
package example;

import java.util.List;

import com.cyrirex.freshness.Freshness;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.minecraft.world.item.Items.*;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

public class Main {
    public static final RegisterColorHandlersEvent.Item COLORS = new RegisterColorHandlersEvent.Item();

    static {
        IEventBus modBus = BusBuilder.builder().build();
        new Freshness(modBus, new ModContainer(), Dist.CLIENT);
        // A single RegisterEvent runs every deferred register here, while the game posts one per
        // registry.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(COLORS);
        EVENT_BUS.post(new ServerStartingEvent());
    }

    /** Loads the mod once per JVM, as the game does: the block above runs on first use. */
    public static void load() {}

    /** One server tick of the player and the item entities. */
    public static void tick(Player player) {
        EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        EVENT_BUS.post(new PlayerTickEvent.Post(player));
        // Only Pre is posted, and only for the level's entity list, which the player is not in;
        // the game also ticks the player as an entity and posts Post.
        for (Entity entity : player.level().entities) EVENT_BUS.post(new EntityTickEvent.Pre(entity));
    }

    public static Player player(boolean clientSide, long gameTime, ItemStack... held) {
        Level level = new Level(clientSide);
        level.setGameTime(gameTime);
        Player player = new Player(level);
        for (int i = 0; i < held.length; i++) player.getInventory().setItem(i, held[i]);
        return player;
    }

    /** A crafting table's or the inventory menu's grid. */
    public static class CraftingGrid extends Inventory implements CraftingContainer {}

    /** 10 slots of a crafting table's or a chest's container, then the inventory's 36. */
    public static <C extends Inventory> C openMenu(Player player, C container) {
        // A chest gets only 10 menu slots here, against the game's 27 or more.
        for (int i = 0; i < 46; i++) player.containerMenu.slots.add(i < 10 ? new Slot(container, i) : new Slot(player.getInventory(), i - 10));
        return container;
    }

    public static List<String> tooltip(ItemStack stack, Player player) {
        return EVENT_BUS.post(new ItemTooltipEvent(stack, player)).getToolTip().stream().map(Component::getString).toList();
    }

    static void show(String where, ItemStack stack, Player player) {
        System.out.printf("  %-7s %s made %s: %s tint %08X%n", where, BuiltInRegistries.ITEM.getKey(stack.getItem()),
            stack.get(com.cyrirex.freshness.time.ModDataComponents.PRODUCTION_TIME.get()), tooltip(stack, player), COLORS.getColor(stack, 0));
    }

    static void showAll(Player player) {
        for (int i = 0; i < 5; i++) if (!player.getInventory().getItem(i).isEmpty()) show("slot " + i, player.getInventory().getItem(i), player);
        show("ground", ((ItemEntity) player.level().entities.get(0)).getItem(), player);
    }

    public static void main(String[] args) {
        load();
        Player player = player(false, 50000, new ItemStack(BEEF, 4), new ItemStack(WHEAT, 4), new ItemStack(BREAD, 4),
            new ItemStack(STONE, 4));
        Inventory inventory = player.getInventory();
        player.drop(new ItemStack(COOKED_BEEF, 2), false);
        tick(player);
        player.level().setGameTime(80000);
        inventory.setItem(4, new ItemStack(WHEAT, 4));
        tick(player);
        System.out.println("== Given at 50000, slot 4 at 80000; then beef smelted, wheat moved to a crafting grid, bread crafted");
        showAll(player);
        show("smelted", EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(COOKED_BEEF))).getSmelting(), player);
        Inventory grid = openMenu(player, new CraftingGrid());
        grid.setItem(1, inventory.getItem(1));
        grid.setItem(2, inventory.getItem(4));
        inventory.setItem(1, ItemStack.EMPTY);
        inventory.setItem(4, ItemStack.EMPTY);
        show("crafted", EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(BREAD), grid)).getCrafting(), player);

        player.level().setGameTime(216000);
        tick(player);
        System.out.println("== At 216000 meat rotted; eating it, then putting it in the grid");
        showAll(player);
        System.out.println("  eating cancelled: " + EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player, inventory.getItem(0))).isCanceled());
        grid.setItem(3, inventory.getItem(0));
        inventory.setItem(0, ItemStack.EMPTY);
        tick(player);
        System.out.println("  grid slot 3 empty: " + grid.getItem(3).isEmpty());
        show("slot 0", inventory.getItem(0), player);
    }
}
