// Stand-in for the host (Minecraft 1.20.1): Slot, one slot of the player's inventory at a place on the screen.
// The inventory needs no notice of changes here, so marking dirty has nothing to do.
package net.minecraft;

public class class_1735 {
    public final int field_7873;
    public final int field_7872;
    private final class_1661 inventory;
    private final int index;

    public class_1735(class_1661 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public class_1799 method_7677() {
        return inventory.main[index];
    }

    public void method_48931(class_1799 stack) {
        inventory.main[index] = stack;
    }

    public void method_7668() {
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }
}
