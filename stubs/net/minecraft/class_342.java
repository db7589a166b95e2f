// Stand-in for the host (Minecraft 1.20.1): TextFieldWidget. Clicks are not routed to widgets here, so focus
// comes only from the screen's initial focus and unlocking it changes nothing.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean drawsBackground = true;
    private Consumer<String> changedListener = text -> { };
    boolean focused;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        this.textRenderer = textRenderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    public void method_1856(boolean focusUnlocked) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changedListener.accept(this.text);
    }

    // Backspace removes the last character.
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled; the game also handles arrows, delete, home, end, selection
        // and clipboard keys.
        if (!focused || keyCode != 259) {
            return false;
        }
        if (!text.isEmpty()) {
            method_1852(text.substring(0, text.length() - 1));
        }
        return true;
    }

    public boolean method_25370() {
        return focused;
    }

    boolean charTyped(char chr) {
        if (focused) {
            method_1852(text + chr);
        }
        return focused;
    }

    void render(class_332 context) {
        if (drawsBackground) {
            context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
            context.method_25294(x, y, x + width, y + height, 0xFF000000);
        }
        // The text always starts 4 pixels in; without a background, the game draws it at the
        // widget's corner instead.
        context.method_51433(textRenderer, text, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
    }
}
