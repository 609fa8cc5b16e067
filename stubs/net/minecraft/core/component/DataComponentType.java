// Stand-in for Minecraft's DataComponentType and its builder.
package net.minecraft.core.component;

public class DataComponentType<T> {
    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    /**
     * Codecs are discarded here; the game's builder keeps them for saving and syncing.
     */
    public DataComponentType<T> persistent(com.mojang.serialization.Codec<T> codec) { return this; }
    public DataComponentType<T> networkSynchronized(net.minecraft.network.codec.StreamCodec<T> codec) { return this; }
    public DataComponentType<T> build() { return this; }
}
