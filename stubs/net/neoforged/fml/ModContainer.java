// Stand-in for FML's ModContainer: configs are not written here.
package net.neoforged.fml;

public class ModContainer {
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec) {}
}
