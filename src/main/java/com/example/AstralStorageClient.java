/*
 * Links the screen handler type to AstralChestScreen on the client and receives the SYNC_PACKET
 * item list. The packet is an int count followed by that many stack and int pairs, decoded into a
 * map before the work moves to the client thread.
 */
package com.example;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class AstralStorageClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_3929.method_17542(AstralStorage.ASTRAL_CHEST_SCREEN_HANDLER, AstralChestScreen::new);

		ClientPlayNetworking.registerGlobalReceiver(AstralStorage.SYNC_PACKET, (client, handler, buf, responseSender) -> {
			int size = buf.readInt();
			Map<AstralItemKey, Integer> syncedItems = new HashMap<>();
			for (int i = 0; i < size; i++) {
				class_1799 stack = buf.method_10819();
				int count = buf.readInt();
				// A key repeated in the packet keeps the last count read.
				syncedItems.put(new AstralItemKey(stack), count);
			}
			
			client.execute(() -> {
				// If the open screen is no longer an AstralChestScreen, the map is dropped.
				if (client.field_1755 instanceof AstralChestScreen screen) {
					screen.updateClientItems(syncedItems);
				}
			});
		});
	}
}
