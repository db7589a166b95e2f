// Stand-in for the host (Fabric API): the client's play channels, handed straight to the server's receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        MinecraftServer server = class_310.method_1551().server;
        Objects.requireNonNull(ServerPlayNetworking.RECEIVERS.get(channel), "no server receiver for " + channel)
                .receive(server, server.player, null, buf, null);
    }

    // The mod uses neither the network handler nor the response sender, so they come as null.
    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }
}
