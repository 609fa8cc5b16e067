// Stand-in for Mojang's Codec.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Empty codecs here, unable to encode or decode like Mojang's.
     */
    Codec<Long> LONG = new Codec<>() {};
    Codec<Integer> INT = new Codec<>() {};
    Codec<Boolean> BOOL = new Codec<>() {};
}
