// Stand-in for the host (Minecraft 1.20.1): ScreenHandler, its slots and the stack on the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    // The block must still stand at the position, and the player be within 8 blocks of its centre.
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        if (context.world() == null) {
            return true;
        }
        class_2338 pos = context.pos();
        double dx = player.x - pos.x() - 0.5, dy = player.y - pos.y() - 0.5, dz = player.z - pos.z() - 0.5;
        return context.world().getBlockState(pos).block() == block && dx * dx + dy * dy + dz * dz <= 64.0;
    }

    // A click on a slot, as the game's pick-up and quick-move: an empty cursor takes the stack (right: half, rounded
    // up); a held stack goes down (right: one item) onto an empty slot or the same item, or swaps with the slot.
    public void onSlotClick(int index, int button, boolean quickMove, class_1657 player) {
        if (quickMove) {
            // This is called once here, while Minecraft calls it again as long as it returns the
            // item the slot still holds.
            method_7601(player, index);
            return;
        }
        class_1735 slot = field_7761.get(index);
        class_1799 stack = slot.method_7677();
        if (cursorStack.method_7960()) {
            cursorStack = stack.method_7971(button == 0 ? stack.method_7947() : (stack.method_7947() + 1) / 2);
        } else if (stack.method_7960() || class_1799.canCombine(stack, cursorStack)) {
            int room = cursorStack.method_7909().method_7882() - stack.method_7947();
            int moved = Math.max(0, Math.min(button == 0 ? cursorStack.method_7947() : 1, room));
            class_1799 placed = cursorStack.method_7971(moved);
            placed.method_7933(stack.method_7947());
            slot.method_48931(placed);
        } else {
            slot.method_48931(cursorStack);
            cursorStack = stack;
        }
    }
}
