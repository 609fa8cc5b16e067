// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.google.gson.*;
import java.util.*;

public record ResourceLocation(String namespace, String path) {
    private static final Map<String, JsonObject> FILES = new HashMap<>();

    /**
     * No validation here; the game's factory throws on characters not allowed in ids.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public String toString() { return namespace + ":" + path; }

    public JsonObject readJson(String root, String folder) {
        return FILES.computeIfAbsent("/" + root + "/" + namespace + "/" + folder + "/" + path + ".json", file -> {
            var in = ResourceLocation.class.getResourceAsStream(file);
            return in == null ? null : JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject();
        });
    }
}
