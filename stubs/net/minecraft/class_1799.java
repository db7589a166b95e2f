// Stand-in for the host (Minecraft 1.20.1): ItemStack, an item, a count and an optional tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, unlike Minecraft, which gives air.
        return item;
    }

    public boolean method_7985() {
        return nbt != null;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public void method_7980(class_2487 nbt) {
        this.nbt = nbt;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : withCount(count);
    }

    private class_1799 withCount(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        count -= taken;
        return withCount(taken);
    }

    // A custom name is kept as plain text under display.Name; without one the item's own name shows.
    public class_2561 method_7964() {
        // Minecraft reads display.Name as JSON text, not as plain text.
        String customName = nbt == null ? "" : nbt.method_10562("display").method_10558("Name");
        return customName.isEmpty() ? item.getName() : class_2561.method_43470(customName);
    }

    // The name, then a line for each entry of the tag.
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>(List.of(method_7964()));
        if (nbt != null) {
            nbt.entries.forEach((key, value) -> lines.add(class_2561.method_43470(key + ": " + value)));
        }
        return lines;
    }

    // Two stacks stack together when they hold the same item with the same tag.
    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.item == b.item && Objects.equals(a.nbt, b.nbt);
    }
}
