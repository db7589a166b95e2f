// Stand-in for the host (Minecraft 1.20.1): ItemGroups, the creative tabs by key.
package net.minecraft;

public class class_7706 {
    public static final class_2960 field_40197 = new class_2960("minecraft", "functional_blocks");
}
