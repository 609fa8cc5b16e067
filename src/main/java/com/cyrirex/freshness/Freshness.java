/*
 * Sets up the freshness mod when the mod loader constructs it. It registers the data components on
 * the mod bus and adds a common-setup listener. On the physical client it also adds the
 * item-colour listener. It then subscribes this instance, ModEvents and TooltipHandler to the game
 * event bus and registers the common config spec. The setup and server-start handlers only log
 * progress.
 */
package com.cyrirex.freshness;

import com.cyrirex.freshness.time.ModDataComponents;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(Freshness.MODID)
public class Freshness {
    public static final String MODID = "freshness";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Freshness(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        // 注册数据组件
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);

        // 注册 setup 方法
        modEventBus.addListener(this::commonSetup);
        // 注册客户端颜色变化
        if (dist == Dist.CLIENT) modEventBus.addListener(ModClientEvents::registerItemColors);

        // 注册游戏事件
        NeoForge.EVENT_BUS.register(this);
        // Registering a class object rather than an instance subscribes its static @SubscribeEvent
        // methods.
        NeoForge.EVENT_BUS.register(ModEvents.class);
        NeoForge.EVENT_BUS.register(TooltipHandler.class);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Freshness mod common setup complete!");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Freshness mod server starting");
    }
}
