/*
 * Identifies a stored item kind by its item and optional compound so it can serve as a map key,
 * with counts kept elsewhere; toStack rebuilds a stack of any requested count.
 */
package com.example;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class AstralItemKey {
    public final class_1792 item;
    public final class_2487 nbt;

    public AstralItemKey(class_1799 stack) {
        this.item = stack.method_7909();
        // A stack for which method_7985 is false gets a null compound, which equals only another
        // null compound.
        this.nbt = stack.method_7985() ? stack.method_7969().method_10553() : null;
    }

    public AstralItemKey(class_1792 item, class_2487 nbt) {
        this.item = item;
        this.nbt = nbt != null ? nbt.method_10553() : null;
    }

    public class_1799 toStack(int count) {
        class_1799 stack = new class_1799(this.item, count);
        if (this.nbt != null) {
            // Each new stack receives its own method_10553 result rather than the key's compound
            // itself.
            stack.method_7980(this.nbt.method_10553());
        }
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AstralItemKey that = (AstralItemKey) o;
        if (!item.equals(that.item)) return false;
        if (nbt == null && that.nbt == null) return true;
        if (nbt == null || that.nbt == null) return false;
        return nbt.equals(that.nbt);
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        // A null compound contributes 0, which matches equals treating two null compounds as
        // equal.
        result = 31 * result + (nbt != null ? nbt.hashCode() : 0);
        return result;
    }
}
