// Stand-in for the host (Minecraft 1.20.1): TooltipContext, with its basic form.
package net.minecraft;

public interface class_1836 {
    class class_1837 implements class_1836 {
        public static final class_1837 field_41070 = new class_1837();
    }
}
