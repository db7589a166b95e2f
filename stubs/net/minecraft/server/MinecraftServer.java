// Stand-in for the host (Minecraft 1.20.1): the integrated server, with its one player. Everything runs on one
// thread here, so a task runs at once.
package net.minecraft.server;

import net.minecraft.class_3222;

public class MinecraftServer {
    public class_3222 player;

    public void execute(Runnable task) {
        // Unlike this stub, the real server queues calls from other threads.
        task.run();
    }
}
