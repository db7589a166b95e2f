// Stand-in for the host (Minecraft 1.20.1): SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15015 = class_3414.method_47908(new class_2960("minecraft", "ui.button.click"));
}
