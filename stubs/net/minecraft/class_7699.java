// Stand-in for the host (Minecraft 1.20.1): FeatureSet. This host has only the vanilla features.
package net.minecraft;

public final class class_7699 {
}
