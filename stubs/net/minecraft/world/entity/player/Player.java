// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player extends net.minecraft.world.entity.Entity {
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    public Player(net.minecraft.world.level.Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) { System.out.println("[message] " + message.getString()); }
    /**
     * includeName is ignored; any stack, even empty, is added at once with no position.
     */
    public void drop(ItemStack stack, boolean includeName) { level().addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level(), stack)); }
}
