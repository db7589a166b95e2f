// Stand-in for the host (Minecraft 1.20.1): GameOptions, here the inventory key, E by default.
package net.minecraft;

public class class_315 {
    public final class_304 field_1822 = new class_304(69);
}
