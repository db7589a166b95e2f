// Stand-in for the host (Minecraft 1.20.1): KeyBinding.
package net.minecraft;

public class class_304 {
    private final int keyCode;

    public class_304(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == this.keyCode;
    }
}
