// Stand-in for the host (Minecraft 1.20.1): PlayerEntity, with its position. Only the server's player opens
// screens, so the base does nothing.
package net.minecraft;

public class class_1657 {
    public class_1703 field_7512;
    public double x;
    public double y;
    public double z;
    private final class_1661 inventory = new class_1661();
    private final class_1937 world;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_17355(class_3908 factory) {
    }
}
