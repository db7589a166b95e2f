/*
 * Keeps a count per distinct AstralItemKey in a hash map, capped at ten million items in total,
 * and calls method_5431 after each change made through addItems or removeItems. method_11007
 * writes the map out as an "AstralItems" list of id, count and optional tag entries, and
 * method_11014 rebuilds the map from that list. syncToPlayer sends the whole map to a server-side
 * player over Fabric networking. createMenu calls it before building the AstralChestScreenHandler,
 * so the contents are sent each time the menu is created.
 */
package com.example;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_7923;

public class AstralChestBlockEntity extends class_2586 implements class_3908 {
    /**
     * Stacks whose keys compare equal share one count. Entries with a count of zero or less are
     * removed by removeItems and skipped on load.
     */
    private final Map<AstralItemKey, Integer> itemStorage = new HashMap<>();

    public AstralChestBlockEntity(class_2338 pos, class_2680 state) {
        super(AstralStorage.ASTRAL_CHEST_ENTITY, pos, state);
    }

    /**
     * Returns whatever did not fit. That is the input itself when it is empty or storage is full,
     * and otherwise a copy shrunk by the stored amount. Example: with 9,999,990 items stored, a
     * stack of 64 gives spaceLeft 10, so 10 are stored and a copy holding 54 comes back.
     */
    public class_1799 addItems(class_1799 stack) {
        if (stack.method_7960())  {
            return stack;
        }

        // The total is summed in a long over every key on each call, so the cost grows with the
        // number of distinct kinds.
        long currentTotal = 0;
        for (int count : itemStorage.values()) {
            currentTotal += count;
        }

        // total capacity is 10 million items across all kinds
        long spaceLeft = 10000000L - currentTotal;
        if (spaceLeft <= 0) {
            return stack;
        }

        // spaceLeft is positive here and the minimum never exceeds the stack count, so the int
        // cast stays in range.
        int amountToAdd = (int) Math.min(stack.method_7947(), spaceLeft);

        AstralItemKey key = new AstralItemKey(stack);
        int currentCount = itemStorage.getOrDefault(key, 0);
        itemStorage.put(key, currentCount + amountToAdd);

        this.method_5431();

        class_1799 leftover = stack.method_7972();
        leftover.method_7934(amountToAdd);
        return leftover;
    }

    /**
     * When the stored count minus the amount is zero or less, the entry is removed. A key that is
     * absent starts from zero, so for any positive amount it is simply left absent.
     */
    public void removeItems(AstralItemKey key, int amount) {
        int currentCount = itemStorage.getOrDefault(key, 0);
        int newAmount = currentCount - amount;

        if (newAmount <= 0) {
            itemStorage.remove(key);
        } else {
            itemStorage.put(key, newAmount);
        }

        this.method_5431();
    }

    public int getItemCount(AstralItemKey key) {
        return itemStorage.getOrDefault(key, 0);
    }

    /**
     * The layout is an int entry count, then for each entry a one-item stack built from the key
     * followed by its int count. The reader must decode in that order. Players that are not
     * class_3222 are sent nothing.
     */
    public void syncToPlayer(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeInt(itemStorage.size());
            for (Map.Entry<AstralItemKey, Integer> entry : itemStorage.entrySet()) {
                buf.method_10793(entry.getKey().toStack(1));
                buf.writeInt(entry.getValue());
            }
            ServerPlayNetworking.send(serverPlayer, AstralStorage.SYNC_PACKET, buf);
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_2499 nbtItemList = new class_2499();

        for (Map.Entry<AstralItemKey, Integer> entry : itemStorage.entrySet()) {
            class_2487 itemTag = new class_2487();
            // The item is saved by its registry id string, and method_11014 resolves that string
            // back through the same registry.
            class_2960 itemId = class_7923.field_41178.method_10221(entry.getKey().item);

            itemTag.method_10582("id", itemId.toString());
            itemTag.method_10569("count", entry.getValue());

            if (entry.getKey().nbt != null) {
                itemTag.method_10566("tag", entry.getKey().nbt);
            }
            nbtItemList.add(itemTag);
        }
        nbt.method_10566("AstralItems", nbtItemList);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        itemStorage.clear();

        if (nbt.method_10545("AstralItems")) {
            class_2499 nbtItemList = nbt.method_10554("AstralItems", 10);
            for (int i = 0; i < nbtItemList.size(); i++) {
                class_2487 itemTag = nbtItemList.method_10602(i);

                class_2960 itemId = new class_2960(itemTag.method_10558("id"));
                class_1792 item = class_7923.field_41178.method_10223(itemId);
                int count = itemTag.method_10550("count");

                // A missing "tag" becomes a null key tag, which matches method_11007 leaving "tag"
                // out when the key's nbt is null.
                class_2487 tag = itemTag.method_10545("tag") ? itemTag.method_10562("tag") : null;

                // Entries whose id resolves to no item (the registry answers air for an unknown id), or
                // whose count is zero or less, are skipped when loading.
                if (item != null && item != class_1802.field_8162 && count > 0) {
                    itemStorage.put(new AstralItemKey(item, tag), count);
                }
            }
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.astral_storage.astral_chest");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        this.syncToPlayer(player);
        return new AstralChestScreenHandler(syncId, playerInventory, class_3914.method_17392(field_11863, field_11867));
    }
}
