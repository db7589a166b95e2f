// Stand-in for the host (Minecraft 1.20.1): DrawContext. It draws into an image and prints each text, item and
// tooltip line it draws, with its place on the screen. An item shows as a square of a colour of its own.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public class_4587 method_51448() {
        return matrices;
    }

    /**
     * The shadow flag is ignored; the game first draws a darker copy of the text one pixel down
     * and to the right.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        draw("text", text, matrices.x(x), matrices.y(y), color);
        return x + textRenderer.method_1727(text);
    }

    private void draw(String kind, String text, float x, float y, int color) {
        System.out.println(kind + " \"" + text + "\" at " + Math.round(x) + "," + Math.round(y));
        graphics.setColor(new Color(color));
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, Math.round(10 * matrices.scale())));
        graphics.drawString(text, x, y + 8 * matrices.scale());
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    // The texture is read from the classpath, at the size the caller gives; a missing one fails.
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        try (InputStream in = class_332.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            if (in == null) {
                throw new IllegalStateException("missing texture " + texture);
            }
            graphics.drawImage(ImageIO.read(in), Math.round(matrices.x(x)), Math.round(matrices.y(y)), Math.round(matrices.x(x + width)),
                    Math.round(matrices.y(y + height)), (int) u, (int) v, (int) u + regionWidth, (int) v + regionHeight, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int left = Math.round(matrices.x(Math.min(x1, x2))), top = Math.round(matrices.y(Math.min(y1, y2)));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(left, top, Math.round(matrices.x(Math.max(x1, x2))) - left, Math.round(matrices.y(Math.max(y1, y2))) - top);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) {
            return;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        System.out.println("item " + id + " at " + Math.round(matrices.x(x)) + "," + Math.round(matrices.y(y)));
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | id.hashCode());
    }

    // The count shows at the slot's bottom right unless it is 1.
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only the count is drawn; the game also draws a durability bar for damaged items and a
        // cooldown overlay.
        if (!stack.method_7960() && stack.method_7947() != 1) {
            String count = String.valueOf(stack.method_7947());
            method_51433(textRenderer, count, x + 17 - textRenderer.method_1727(count), y + 9, 0xFFFFFF, true);
        }
    }

    /**
     * Each line gets its own box, and the tooltip never moves to stay on screen; the game draws
     * one framed box and flips it to the left of the mouse near the right edge.
     */
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        List<class_2561> lines = stack.method_7950(class_310.method_1551().field_1724, class_1836.class_1837.field_41070);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).getString();
            method_25294(x + 9, y - 15 + i * 10, x + 15 + textRenderer.method_1727(line), y - 2 + i * 10, 0xF0100010);
            draw("tooltip", line, x + 12, y - 12 + i * 10, 0xFFFFFF);
        }
    }
}
