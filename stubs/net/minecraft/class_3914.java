// Stand-in for the host (Minecraft 1.20.1): ScreenHandlerContext, the world and position a screen was opened at.
package net.minecraft;

import java.util.function.BiConsumer;

public record class_3914(class_1937 world, class_2338 pos) {
    public static final class_3914 field_17304 = new class_3914(null, null);

    public static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914(world, pos);
    }

    public void method_17393(BiConsumer<class_1937, class_2338> action) {
        if (world != null) {
            action.accept(world, pos);
        }
    }
}
