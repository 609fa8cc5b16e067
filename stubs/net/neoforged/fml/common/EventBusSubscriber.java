// Stand-in for FML's @EventBusSubscriber: nothing scans for it.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
