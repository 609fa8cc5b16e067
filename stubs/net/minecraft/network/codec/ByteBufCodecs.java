// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

public interface ByteBufCodecs {
    /**
     * Empty codecs here, which cannot read or write buffers like the game's.
     */
    StreamCodec<Long> VAR_LONG = new StreamCodec<>() {};
    StreamCodec<Integer> VAR_INT = new StreamCodec<>() {};
    StreamCodec<Boolean> BOOL = new StreamCodec<>() {};
}
