// Stand-in for the host (Minecraft 1.20.1): PacketByteBuf. Values are read back in the order and types written;
// a read out of order fails. Stacks are copied both ways, as serialising them would.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    private final Deque<Object> values = new ArrayDeque<>();

    public void writeInt(int value) {
        values.add(value);
    }

    public int readInt() {
        return (Integer) values.remove();
    }

    public void writeBoolean(boolean value) {
        values.add(value);
    }

    public boolean readBoolean() {
        return (Boolean) values.remove();
    }

    public void method_10793(class_1799 stack) {
        values.add(stack.method_7972());
    }

    public class_1799 method_10819() {
        return ((class_1799) values.remove()).method_7972();
    }
}
