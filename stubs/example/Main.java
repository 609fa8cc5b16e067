// Example start: does the game's part of loading the mod and running it in a server level, and prints what happens.
package example;

import java.util.List;

import com.cyrirex.freshness.Freshness;
import com.cyrirex.freshness.time.ModDataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

public class Main {
    public static final ModContainer CONTAINER = new ModContainer();
    public static final RegisterColorHandlersEvent.Item COLORS = new RegisterColorHandlersEvent.Item();
    private static boolean loaded;

    /** Loads the mod once per JVM, as the game does. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        IEventBus modBus = BusBuilder.builder().build();
        new Freshness(modBus, CONTAINER);
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(COLORS);
        EVENT_BUS.post(new ServerStartingEvent());
    }

    /** One server tick of the player and the item entities. */
    public static void tick(Player player) {
        EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        EVENT_BUS.post(new PlayerTickEvent.Post(player));
        for (Entity entity : player.level().entities) EVENT_BUS.post(new EntityTickEvent.Pre(entity));
    }

    public static Player player(boolean clientSide, long gameTime, ItemStack... held) {
        Level level = new Level(clientSide);
        level.setGameTime(gameTime);
        Player player = new Player(level);
        for (int i = 0; i < held.length; i++) player.getInventory().setItem(i, held[i]);
        return player;
    }

    /** A crafting table's 10 slots, then the inventory's 36. */
    public static Inventory openCraftingTable(Player player) {
        Inventory table = new Inventory();
        for (int i = 0; i < 46; i++) player.containerMenu.slots.add(i < 10 ? new Slot(table, i) : new Slot(player.getInventory(), i - 10));
        return table;
    }

    public static List<String> tooltip(ItemStack stack, Player player) {
        return EVENT_BUS.post(new ItemTooltipEvent(stack, player)).getToolTip().stream().map(Component::getString).toList();
    }

    static void show(String where, ItemStack stack, Player player) {
        System.out.printf("  %-7s %s x%d made %s: %s tint %08X%n", where, BuiltInRegistries.ITEM.getKey(stack.getItem()), stack.getCount(),
            stack.get(ModDataComponents.PRODUCTION_TIME.get()), tooltip(stack, player), COLORS.getColor(stack, 0));
    }

    static void showAll(Player player) {
        for (int i = 0; i < 6; i++) show("slot " + i, player.getInventory().getItem(i), player);
        show("ground", ((ItemEntity) player.level().entities.get(0)).getItem(), player);
    }

    public static void main(String[] args) {
        load();
        Player player = player(false, 50000, new ItemStack(Items.BEEF, 4), new ItemStack(Items.CARROT, 4),
            new ItemStack(Items.WHEAT, 4), new ItemStack(Items.BREAD, 4), new ItemStack(Items.STONE, 4));
        Inventory inventory = player.getInventory();
        player.drop(new ItemStack(Items.COOKED_BEEF, 2), false);
        tick(player);
        player.level().setGameTime(80000);
        inventory.setItem(5, new ItemStack(Items.WHEAT, 4));
        tick(player);
        System.out.println("== Given at time 50000, slot 5 at 80000; then beef smelted, bread crafted of 2 wheat of slot 2 and 1 of slot 5");
        showAll(player);
        show("smelted", EVENT_BUS.post(new PlayerEvent.ItemSmeltedEvent(player, new ItemStack(Items.COOKED_BEEF))).getSmelting(), player);
        EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        inventory.getItem(2).setCount(2);
        inventory.getItem(5).setCount(3);
        show("crafted", EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(Items.BREAD))).getCrafting(), player);
        EVENT_BUS.post(new PlayerTickEvent.Post(player));

        player.level().setGameTime(216000);
        tick(player);
        System.out.println("== Time 216000: meat rotted; eating it, then putting it in a crafting grid");
        showAll(player);
        System.out.println("  eating cancelled: " + EVENT_BUS.post(new LivingEntityUseItemEvent.Start(player, inventory.getItem(0))).isCanceled());
        Inventory grid = openCraftingTable(player);
        grid.setItem(1, inventory.getItem(0));
        inventory.setItem(0, ItemStack.EMPTY);
        tick(player);
        System.out.println("  grid slot 1 empty: " + grid.getItem(1).isEmpty());
        show("slot 0", inventory.getItem(0), player);
    }
}
