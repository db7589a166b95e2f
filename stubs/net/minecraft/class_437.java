// Stand-in for the host (Minecraft 1.20.1): Screen. Typed characters go to the focused widget; escape closes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    // Whether the player holds shift, set by the launcher around a click.
    public static boolean shiftDown;

    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_342> drawables = new ArrayList<>();
    private class_342 focused;

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_342> T method_37063(T child) {
        drawables.add(child);
        return child;
    }

    protected void method_48265(class_342 element) {
        focused = element;
        element.focused = true;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes the screen; the game first asks the screen whether escape may close
        // it.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean charTyped(char chr) {
        return focused != null && focused.charTyped(chr);
    }

    /**
     * Mouse events reach no widget here; the game passes them on to the screen's children.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawables.forEach(drawable -> drawable.render(context));
    }

    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public static boolean method_25442() {
        return shiftDown;
    }

    public void method_25419() {
        field_22787.closeScreen();
    }
}
