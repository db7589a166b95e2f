// Stand-in for the host (Fabric API): the server's play channels. Client and server share this process, so a
// packet is handed straight to the receiver on the other side.
package net.fabricmc.fabric.api.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // The player is ignored here, unlike Fabric, which sends only to that player.
        Objects.requireNonNull(ClientPlayNetworking.RECEIVERS.get(channel), "no client receiver for " + channel)
                .receive(class_310.method_1551(), null, buf, null);
    }

    // The mod uses neither the network handler nor the response sender, so they come as null.
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
    }
}
