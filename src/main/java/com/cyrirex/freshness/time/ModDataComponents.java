/*
 * Declares three persistent, client-synced item components in one deferred register under the
 * mod's id: a production game time, a shelf life in days and a rotten flag. They exist only after
 * DATA_COMPONENTS is attached to the mod bus and registration runs, so the suppliers must not be
 * read earlier.
 */
package com.cyrirex.freshness.time;

import com.cyrirex.freshness.Freshness;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
        DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, Freshness.MODID);

    /**
     * Tests expect a day start here, a multiple of 24000.
     */
    public static final Supplier<DataComponentType<Long>> PRODUCTION_TIME = DATA_COMPONENTS.register("production_time",
        () -> DataComponentType.<Long>builder().persistent(Codec.LONG).networkSynchronized(ByteBufCodecs.VAR_LONG).build());

    public static final Supplier<DataComponentType<Integer>> SHELF_LIFE_DAYS = DATA_COMPONENTS.register("shelf_life_days",
        () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    public static final Supplier<DataComponentType<Boolean>> ROTTEN = DATA_COMPONENTS.register("rotten",
        () -> DataComponentType.<Boolean>builder().persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());
}
