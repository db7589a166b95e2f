// Stand-in for the host (Minecraft 1.20.1): PlayerInventory, 36 slots with the hotbar at 0-8.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    // Fills stacks of the same item and tag first, then empty slots, and shrinks the given stack by what fit.
    public boolean method_7394(class_1799 stack) {
        int maxCount = stack.method_7960() ? 0 : stack.method_7909().method_7882();
        for (int i = 0; i < main.length; i++) {
            if (!main[i].method_7960() && class_1799.canCombine(main[i], stack)) {
                int moved = Math.max(0, Math.min(stack.method_7947(), maxCount - main[i].method_7947()));
                main[i].method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = stack.method_7971(maxCount);
            }
        }
        // This gives true only when all fit, while Minecraft's gives true if any part moved.
        return stack.method_7960();
    }
}
