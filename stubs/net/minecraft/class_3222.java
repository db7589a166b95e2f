// Stand-in for the host (Minecraft 1.20.1): ServerPlayerEntity. Opening a screen makes the server's handler, then
// the client opens its own over the registered screen, as the open-screen packet does.
package net.minecraft;

public class class_3222 extends class_1657 {
    private int syncId;

    public class_3222(class_1937 world) {
        super(world);
    }

    @Override
    public void method_17355(class_3908 factory) {
        // The id only grows here. Minecraft wraps it, giving ids 1 to 100 in turn.
        field_7512 = factory.createMenu(++syncId, method_31548(), this);
        System.out.println("screen opened: " + factory.method_5476().getString());
        class_3929.open(field_7512.type, class_310.method_1551(), syncId, factory.method_5476());
    }
}
