/*
 * Runs the server side of a chest screen whose items live in AstralChestBlockEntity rather than in
 * slots, so only the 36 player inventory slots are real slots. Chest items move through
 * depositCursor, extractItem and method_7601. Each resolves the block entity through the context,
 * changes its counts with addItems or removeItems, then calls syncToPlayer. The packet receivers
 * in AstralStorage call these methods on the server thread. A handler from the two-argument
 * constructor carries field_17304, and depositCursor, requestSync and extractItem do nothing when
 * they see it.
 */
package com.example;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3914;

public class AstralChestScreenHandler extends class_1703 {
    /**
     * Locates the chest block entity; it is field_17304 when the handler comes from the
     * two-argument constructor, which the factory registered in AstralStorage uses.
     */
    private final class_3914 context;

    public void depositCursor(class_1657 player, int button) {
        if (!method_34255().method_7960() && this.context != class_3914.field_17304) {
            this.context.method_17393((world, pos) -> {
                if (world.method_8321(pos) instanceof AstralChestBlockEntity be) {
                    class_1799 cursor = method_34255();
                    // Button 1 deposits a single item; any other button deposits the whole cursor
                    // stack.
                    int amountToDeposit = button == 1 ? 1 : cursor.method_7947();
                    // The split amount leaves the cursor here, and only the count addItems hands
                    // back is added to it again below.
                    class_1799 depositStack = cursor.method_7971(amountToDeposit);

                    class_1799 leftover = be.addItems(depositStack);
                    // The amount that did not fit goes back on the cursor.
                    cursor.method_7933(leftover.method_7947());
                    be.syncToPlayer(player);
                }
            });
        }
    }

    public AstralChestScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public AstralChestScreenHandler(int syncId, class_1661 playerInventory, class_3914 context) {
        super(AstralStorage.ASTRAL_CHEST_SCREEN_HANDLER, syncId);
        this.context = context;

        // Rows 0 to 2 map to inventory indices 9 to 35, 18 pixels apart; for row 1, column 2 the
        // index is 2+9+9=20, at x 84 and y 192. These become handler slots 0 to 26, and the hotbar
        // loop adds slots 27 to 35, the range method_7601 treats as player slots.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 48 + j * 18, 174 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 48 + i * 18, 232));
        }
    }

    public void requestSync(class_1657 player) {
        if (this.context != class_3914.field_17304) {
            this.context.method_17393((world, pos) -> {
                if (world.method_8321(pos) instanceof AstralChestBlockEntity be) {
                    be.syncToPlayer(player);
                }
            });
        }
    }

    public void extractItem(class_1657 player, AstralItemKey key, int button, boolean isShift) {
        if (this.context != class_3914.field_17304) {
            this.context.method_17393((world, pos) -> {
                if (world.method_8321(pos) instanceof AstralChestBlockEntity be) {
                    int currentStored = be.getItemCount(key);
                    if (currentStored > 0) {
                        // A take is capped by both the stored count and the item's method_7882
                        // limit: with 100 stored and a limit of 64, maxTake is 64.
                        int maxTake = Math.min(currentStored, key.item.method_7882());

                        if (isShift) {
                            class_1799 stackToGive = key.toStack(maxTake);
                            boolean inserted = player.method_31548().method_7394(stackToGive);

                            // Only the amount that left stackToGive is removed from the chest: if
                            // 24 remain in it after method_7394, 64 - 24 = 40 are removed.
                            if (inserted || stackToGive.method_7947() < maxTake) {
                                be.removeItems(key, maxTake - stackToGive.method_7947());
                                be.syncToPlayer(player);
                            }
                        } else {
                            class_1799 cursor = method_34255();
                            if (cursor.method_7960()) {
                                // Button 1 takes half, rounded up, so a maxTake of 7 gives 4; the
                                // take only happens while the cursor is empty.
                                int takeAmount = button == 1 ? (int) Math.ceil(maxTake / 2.0) : maxTake;
                                be.removeItems(key, takeAmount);
                                method_34254(key.toStack(takeAmount));
                                be.syncToPlayer(player);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 receiptStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            receiptStack = originalStack.method_7972();

            // The slot index tells the direction of the move.
            if (invSlot >= 0 && invSlot < 36) { 
                // A player inventory slot moves its stack into the chest, on the server.
                if (!player.method_37908().method_8608()) {
                    this.context.method_17393((world, pos) -> {
                        if (world.method_8321(pos) instanceof AstralChestBlockEntity be) {
                            // A copy is inserted so originalStack keeps its count until it is set
                            // to the amount that did not fit.
                            class_1799 toInsert = originalStack.method_7972();
                            class_1799 leftover = be.addItems(toInsert);
                            originalStack.method_7939(leftover.method_7947());
                            be.syncToPlayer(player);
                        }
                    });
                } else {
                    // On the client the slot is emptied locally without touching the chest.
                    originalStack.method_7939(0);
                }
                if (originalStack.method_7960()) {
                    slot.method_48931(class_1799.field_8037);
                } else {
                    slot.method_7668();
                }
                // When no items moved, field_8037 is returned instead of the copy held in
                // receiptStack.
                if (originalStack.method_7947() == receiptStack.method_7947()) {
                    return class_1799.field_8037;
                }
                slot.method_7667(player, originalStack);
            }
        }
        return receiptStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Delegates the check to method_17695 with the context and the ASTRAL_CHEST block.
        return class_1703.method_17695(this.context, player, AstralStorage.ASTRAL_CHEST);
    }
}
