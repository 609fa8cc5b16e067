// Stand-in for Minecraft's Component: a key shown in en_us text.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * The style is dropped here; the game keeps it on the component.
     */
    public Component withStyle(net.minecraft.ChatFormatting style) { return this; }

    public String getString() {
        var lang = ResourceLocation.fromNamespaceAndPath(key.split("\\.")[1], "en_us").readJson("assets", "lang");
        return lang != null && lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }
}
