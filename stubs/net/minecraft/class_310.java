// Stand-in for the host (Minecraft 1.20.1): MinecraftClient, the one client of this process, beside the server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public class_1657 field_1724;
    public final class_315 field_1690 = new class_315();
    public MinecraftServer server;
    private final class_1144 soundManager = new class_1144();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    // Everything runs on one thread here, so a task runs at once.
    public void execute(Runnable task) {
        task.run();
    }

    // The scaled window is 384 by 256.
    public void setScreen(class_437 screen) {
        field_1755 = screen;
        screen.init(this, 384, 256);
    }

    // Closes the screen on both sides, as the close packet does; the server puts a held stack back in the inventory.
    public void closeScreen() {
        class_3222 player = server.player;
        if (player.field_7512 != null) {
            player.method_31548().method_7394(player.field_7512.method_34255());
        }
        player.field_7512 = null;
        field_1724.field_7512 = null;
        field_1755 = null;
        System.out.println("screen closed");
    }
}
