// Stand-in for the host (Minecraft 1.20.1): BlockEntity. The world sets field_11863 when it places one. The host
// saves on demand, so marking dirty has nothing to do, and the base keeps no NBT of its own.
package net.minecraft;

public class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
    }

    public void method_5431() {
    }

    public void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }
}
