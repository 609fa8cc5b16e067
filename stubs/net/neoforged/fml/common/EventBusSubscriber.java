// Stand-in for FML's @EventBusSubscriber: a marker, as the stand-in scans no classes.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
