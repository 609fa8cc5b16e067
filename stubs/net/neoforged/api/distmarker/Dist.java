// Stand-in for the dist marker's Dist.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
