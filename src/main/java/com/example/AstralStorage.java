/*
 * Sets up the mod's shared content and the server side of its packets. Static fields create the
 * chest block, its item, the open sound and the screen handler type when the class loads.
 * onInitialize registers the block, the item, its creative tab entry and the block entity type,
 * then installs three receivers. Each receiver reads its fields from the buffer on receipt and
 * queues the work with server.execute. The work acts only if the player's open handler is an
 * AstralChestScreenHandler, so packets sent with any other screen open do nothing.
 */
package com.example;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AstralStorage implements ModInitializer {
	public static final String MOD_ID = "astral_storage";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_2960 REQUEST_SYNC_PACKET = new class_2960(MOD_ID, "request_sync");
	public static final class_2960 EXTRACT_PACKET = new class_2960(MOD_ID, "extract_item");
	public static final class_2248 ASTRAL_CHEST = new AstralChestBlock(class_4970.class_2251.method_9637().method_9632(3.0f).method_22488());
	public static final class_2960 ASTRAL_OPEN_ID = new class_2960(MOD_ID, "astral_chest_open");
	/**
	 * Registered at class load under ASTRAL_OPEN_ID, unlike the block and item, which are
	 * registered in onInitialize.
	 */
	public static class_3414 ASTRAL_CHEST_OPEN = class_2378.method_10230(class_7923.field_41172, ASTRAL_OPEN_ID, class_3414.method_47908(ASTRAL_OPEN_ID));
	public static final class_1792 ASTRAL_CHEST_ITEM = new class_1747(ASTRAL_CHEST, new class_1792.class_1793());
	/**
	 * Stays null until onInitialize assigns it, after the block it is built for has been
	 * registered.
	 */
	public static class_2591<AstralChestBlockEntity> ASTRAL_CHEST_ENTITY;

	public static final class_3917<AstralChestScreenHandler> ASTRAL_CHEST_SCREEN_HANDLER = class_2378.method_10230(
			class_7923.field_41187,
			new class_2960(MOD_ID, "astral_chest"),
			new class_3917<>(AstralChestScreenHandler::new, class_7701.field_40182)
	);

	public static final class_2960 DEPOSIT_PACKET = new class_2960(MOD_ID, "deposit_item");

	public static final class_2960 SYNC_PACKET = new class_2960(MOD_ID, "sync_items");

	@Override
	public void onInitialize() {
		class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "astral_chest"), ASTRAL_CHEST);
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "astral_chest"), ASTRAL_CHEST_ITEM);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> content.method_45421(ASTRAL_CHEST_ITEM));
		ASTRAL_CHEST_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960(MOD_ID, "astral_chest_entity"), FabricBlockEntityTypeBuilder.create(AstralChestBlockEntity::new, ASTRAL_CHEST).build());

		ServerPlayNetworking.registerGlobalReceiver(
				DEPOSIT_PACKET,
				(server, player, handler, buf, responseSender) -> {
					// A deposit packet carries only the button, as an int.
					int button = buf.readInt();
					
					server.execute(() -> {
						if (player.field_7512 instanceof AstralChestScreenHandler chestHandler) {
							chestHandler.depositCursor(player, button);
						}
					});
				}
		);

		ServerPlayNetworking.registerGlobalReceiver(REQUEST_SYNC_PACKET, (server, player, handler, buf, responseSender) -> {
			server.execute(() -> {
				if (player.field_7512 instanceof AstralChestScreenHandler chestHandler) {
					chestHandler.requestSync(player);
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(EXTRACT_PACKET, (server, player, handler, buf, responseSender) -> {
			// The fields are read in the order stack, int, boolean, which the sender must match.
			class_1799 clickedStack = buf.method_10819();
			int button = buf.readInt();
			boolean isShift = buf.readBoolean();
			
			server.execute(() -> {
				if (player.field_7512 instanceof AstralChestScreenHandler chestHandler) {
					// The key is built from the clicked stack, so only its item and compound
					// choose what is taken, not its count.
					chestHandler.extractItem(player, new AstralItemKey(clickedStack), button, isShift);
				}
			});
		});

		LOGGER.info("Initializing Astral Storage... 10 Million items here we come!");
	}
}
