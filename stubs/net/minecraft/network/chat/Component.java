// Stand-in for Minecraft's Component: a translation key shown in the en_us lang file's text.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component withStyle(net.minecraft.ChatFormatting style) { return this; }

    public String getString() {
        var lang = ResourceLocation.fromNamespaceAndPath(key.split("\\.")[1], "en_us").readJson("assets", "lang");
        return lang != null && lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }
}
