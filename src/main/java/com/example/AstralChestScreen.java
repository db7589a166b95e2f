/*
 * Client-side screen that shows stored item counts as a searchable, tabbed, scrollable grid of 11
 * columns by 6 rows. The counts live in clientInventory, which updateClientItems replaces. Any
 * change of contents, search text or tab rebuilds displayList by filtering on the search text and
 * the current tab, then sorting by display name. Drawing, hover tooltips and clicks all index
 * displayList from scrollRowOffset times 11. Init sends REQUEST_SYNC_PACKET to ask for the
 * contents. A grid click sends DEPOSIT_PACKET when the cursor holds a stack, and EXTRACT_PACKET
 * with the clicked key otherwise. The wheel and dragging the bar both keep scrollPosition within 0
 * to 1 and derive scrollRowOffset from it.
 */
package com.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1109;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1738;
import net.minecraft.class_1744;
import net.minecraft.class_1747;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1812;
import net.minecraft.class_1819;
import net.minecraft.class_1820;
import net.minecraft.class_1829;
import net.minecraft.class_1831;
import net.minecraft.class_1835;
import net.minecraft.class_1836;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class AstralChestScreen extends class_465<AstralChestScreenHandler> {
    private static final class_2960 TEXTURE = new class_2960(AstralStorage.MOD_ID, "textures/gui/astral_chest_gui.png");
    /**
     * The screen never edits this map; it only reads it and replaces it as a whole through
     * updateClientItems.
     */
    private Map<AstralItemKey, Integer> clientInventory = new HashMap<>();
    /**
     * Holds entries of clientInventory after filtering and sorting. It is rebuilt whenever the
     * map, the search text or the tab changes.
     */
    private List<Map.Entry<AstralItemKey, Integer>> displayList = new ArrayList<>();
    /**
     * Created in method_25426. refreshFilteredItems reads its text, so neither updateClientItems
     * nor any refresh can run before init.
     */
    private class_342 searchBox;

    /**
     * When the new list still needs scrolling, the current scroll position is kept as it is.
     */
    public void updateClientItems(Map<AstralItemKey, Integer> newItems) {
        this.clientInventory = newItems;
        this.refreshFilteredItems();
        // A list that no longer scrolls is shown from its top row.
        if (!this.hasScrollbar()) {
            this.scrollPosition = 0f;
            this.scrollRowOffset = 0;
        }
    }
    /**
     * Thumb position as a fraction, from 0 at the top to 1 at the bottom. scrollRowOffset is
     * derived from it by rounding.
     */
    private float scrollPosition = 0.0f;
    /**
     * Set by a press on the scroll bar and cleared on left-button release. Drags move the list
     * only while it is set.
     */
    private boolean isScrolling = false;

    /**
     * Number of 11-wide rows hidden above the grid. The first visible entry is at this value times
     * 11.
     */
    private int scrollRowOffset = 0;

    private boolean hasScrollbar() {
        // The grid shows 11 by 6, which is 66 cells, so only 67 or more entries make the list
        // scroll.
        return this.displayList.size() > 66;
    }

    @Environment(EnvType.CLIENT)
    public enum TabCategory {
        ALL(class_1802.field_8251),
        WEAPONS(class_1802.field_8802),
        ARMOR(class_1802.field_8058),
        TOOLS(class_1802.field_8377),
        BOWS(class_1802.field_8102),
        FOOD(class_1802.field_8279),
        POTIONS(class_1802.field_8574),
        ENCHANTED_BOOKS(class_1802.field_8598),
        BLOCKS(class_1802.field_8270),
        INGREDIENTS(class_1802.field_8725);

        public final class_1792 icon;
        TabCategory(class_1792 icon) { this.icon = icon; }
    }

    /**
     * ALL falls through to the default branch of matchesTab, so every entry passes.
     */
    private TabCategory currentTab = TabCategory.ALL;

    public AstralChestScreen(AstralChestScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // field_2792 and field_2779 set the 256 by 256 panel size used for centering. field_25270
        // also sets the y of the second title drawn in method_2388.
        this.field_2792 = 256;
        this.field_2779 = 256;
        this.field_25269 = 48;
        this.field_25270 = 162;
        this.field_25267 = 48;
    }

    /**
     * Tabs are decided by instanceof checks and method_19263, so one item can match more than one
     * tab. INGREDIENTS takes whatever matches none of the other checks. Its tool test also counts
     * class_1829, unlike TOOLS, but that changes nothing because class_1829 already counts as a
     * weapon.
     */
    private boolean matchesTab(class_1792 item) {
        return switch (currentTab) {
            case WEAPONS -> item instanceof class_1829 || item instanceof class_1835;
            case ARMOR -> item instanceof class_1738 || item instanceof class_1819;
            case FOOD -> item.method_19263();
            case BLOCKS -> item instanceof class_1747;
            case TOOLS -> (item instanceof class_1831 && !(item instanceof class_1829)) || item instanceof class_1820;
            case BOWS -> item instanceof class_1753 || item instanceof class_1764 || item instanceof class_1744;
            case POTIONS -> item instanceof class_1812;
            case ENCHANTED_BOOKS -> item == class_1802.field_8598;
            case INGREDIENTS -> {
                boolean isWeapon = item instanceof class_1829 || item instanceof class_1835;
                boolean isArmor = item instanceof class_1738 || item instanceof class_1819;
                boolean isFood = item.method_19263();
                boolean isBlock = item instanceof class_1747;
                boolean isTool = item instanceof class_1831 || item instanceof class_1820;
                boolean isBow = item instanceof class_1753 || item instanceof class_1764 || item instanceof class_1744;
                boolean isPotion = item instanceof class_1812;
                boolean isBook = item == class_1802.field_8598;

                yield !isWeapon && !isArmor && !isFood && !isBlock && !isTool && !isBow && !isPotion && !isBook;
            }
            default -> true;
        };
    }

    private void refreshFilteredItems() {
        this.displayList.clear();
        // An empty search string makes every entry pass the search test. Otherwise the match is a
        // case-insensitive substring test.
        String searchText = this.searchBox.method_1882().toLowerCase();

        for (Map.Entry<AstralItemKey, Integer> entry : this.clientInventory.entrySet()) {
            AstralItemKey key = entry.getKey();
            class_1799 renderStack = key.toStack(1);

            boolean matchesSearch = searchText.isEmpty();
            if (!matchesSearch) {
                matchesSearch = renderStack.method_7964().getString().toLowerCase().contains(searchText);

                if (!matchesSearch) {
                    // Tooltip lines are built only when the name does not match. They are built
                    // for field_1724 with field_41070, and any matching line is enough.
                    List<class_2561> tooltips = renderStack.method_7950(this.field_22787.field_1724, class_1836.class_1837.field_41070);
                    for (class_2561 line : tooltips) {
                        if (line.getString().toLowerCase().contains(searchText)) {
                            matchesSearch = true;
                            break;
                        }
                    }
                }
            }

            if (matchesSearch && matchesTab(key.item)) {
                this.displayList.add(entry);
            }
        }

        // Names are compared with String.compareTo, which is case-sensitive, so "Z..." sorts
        // before "a...". Each comparison builds two fresh stacks.
        this.displayList.sort((a, b) -> {
            class_1799 aStack = a.getKey().toStack(1);
            class_1799 bStack = b.getKey().toStack(1);
            String aName = aStack.method_7964().getString();
            String bName = bStack.method_7964().getString();
            return aName.compareTo(bName);
        });
    }

    /**
     * Rounds down to one decimal and drops a trailing ".0". Example: 999 gives "999", 1,250 gives
     * 1 and 2 so "1.2k", 12,000 gives "12k", 999,999 gives "999.9k", and 2,350,000 gives 2 and 3
     * so "2.3M".
     */
    private String formatNumber(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }

        if (count < 1000000) {
            int thousands = count / 1000;
            int hundreds = (count % 1000) / 100;

            if (hundreds == 0) {
                return thousands + "k";
            }
            return thousands + "." + hundreds + "k";
        }

        int millions = count / 1000000;
        int hundredThousands = (count % 1000000) / 100000;

        if (hundredThousands == 0) {
            return millions + "M";
        }
        return millions + "." + hundredThousands + "M";
    }

    private void drawFormattedCount(class_332 context, class_327 textRenderer, int count, int x, int y) {
        // Counts of 0 and 1 draw no label.
        if (count <= 1) return;

        String text = formatNumber(count);

        // The push here and the pop at the end keep the translation and scale from reaching later
        // drawing. Both branches move the text 200 units along z.
        context.method_51448().method_22903();

        // At 100 or more, the origin moves to the slot's lower right corner (x+17, y+17) and is
        // scaled to 0.75. Drawing at minus the text width then right-aligns the label at that
        // corner. Smaller counts are drawn at full size, with their right edge at x+17 and their
        // top at y+9.
        if (count >= 100) {
            float scale = 0.75f;

            context.method_51448().method_46416(x + 17, y + 17, 200.0f);
            context.method_51448().method_22905(scale, scale, 1.0f);

            int textWidth = textRenderer.method_1727(text);
            context.method_51433(textRenderer, text, -textWidth, -textRenderer.field_2000 + 1, 0xFFFFFF, true);
        } else {
            context.method_51448().method_46416(0.0f, 0.0f, 200.0f);

            int textWidth = textRenderer.method_1727(text);
            int textX = x + 17 - textWidth;
            int textY = y + 9;

            context.method_51433(textRenderer, text, textX, textY, 0xFFFFFF, true);
        }

        context.method_51448().method_22909();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The panel is centred in the window, and the search box sits at offset (48, 15) from its
        // corner, 160 wide, accepting at most 50 characters.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.searchBox = new class_342(this.field_22793, x + 48, y + 15, 160, 12, class_2561.method_43470("Search..."));
        this.searchBox.method_1858(true);
        this.searchBox.method_1856(false);
        this.searchBox.method_1880(50);
        this.method_37063(this.searchBox);
        // Any text change returns the list to the top before refiltering, so the old offset cannot
        // point past a shorter list.
        this.searchBox.method_1863(s -> {
            this.scrollPosition = 0f;
            this.scrollRowOffset = 0;
            this.refreshFilteredItems();
        });
        this.method_48265(this.searchBox);
        // The empty request asks the server for the contents. Until an answer reaches
        // updateClientItems, the grid stays empty.
        ClientPlayNetworking.send(AstralStorage.REQUEST_SYNC_PACKET, PacketByteBufs.empty());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (this.searchBox.method_25370()) {
            this.searchBox.method_25404(keyCode, scanCode, modifiers);
            // While typing, every key but escape stays in the search box, so the inventory, drop and
            // hotbar keys neither close the screen nor act on the hovered slot.
            if (keyCode != 256) {
                return true;
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        class_2561 customTitle = class_2561.method_43470("Astral Storage");
        int titleWidth = this.field_22793.method_27525(customTitle);

        // Both titles are centred on the panel width from their measured text width, in
        // coordinates relative to the panel.
        context.method_51439(this.field_22793, customTitle, (this.field_2792 - titleWidth) / 2, 6, 0xFFFFFF, true);

        int invTitleWidth = this.field_22793.method_27525(this.field_29347);
        context.method_51439(this.field_22793, this.field_29347, (this.field_2792 - invTitleWidth) / 2, this.field_25270, 0xFFFFFF, true);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25293(TEXTURE, x, y, this.field_2792, this.field_2779, 0, 0, 2048, 2048, 2048, 2048);

        // Behind each handler slot goes an 18 by 18 dark square with an outline, one pixel up and
        // left of the slot position.
        for (class_1735 slot : this.field_2797.field_7761) {
            int slotX = x + slot.field_7873 - 1;
            int slotY = y + slot.field_7872 - 1;
            context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xCC1A0A19);
            context.method_49601(slotX, slotY, 18, 18, 0xFF4A2B52);
        }

        long totalItems = 0;
        for (int count : clientInventory.values()) {
            totalItems += count;
        }
        // Shows the client-side total against the fixed 10,000,000 capacity. Grouping separators
        // follow the default locale.
        String counterText = String.format("%,d / 10,000,000", totalItems);
        int textWidth = this.field_22793.method_1727(counterText);
        int counterX = x + (this.field_2792 - textWidth) / 2;
        context.method_51433(this.field_22793, counterText, counterX, y + 30, 0xFFFFFF, true);

        int startX = x + 29;
        int startY = y + 40;

        // The bar sits after 11 columns of 18 pixels plus a 4-pixel gap, and is as tall as 6 rows,
        // 108 pixels. The 15-pixel thumb travels 108 - 15 = 93 pixels, so a scrollPosition of 0.5
        // puts its top 46 pixels down.
        int scrollX = startX + (11 * 18) + 4;
        int scrollHeight = (6 * 18);
        context.method_25294(scrollX, startY, scrollX + 12, startY + scrollHeight, 0xFF1A0A19);
        int thumbY = startY + (int)((scrollHeight - 15) * scrollPosition);
        int thumbColor = hasScrollbar() ? 0xFF6A3B73 : 0xFF3D1F42;
        context.method_25294(scrollX + 1, thumbY + 1, scrollX + 11, thumbY + 14, thumbColor);

        // All 66 cell backgrounds are drawn first, so cells past the end of the list still show as
        // empty.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 11; col++) {
                int slotX = startX + (col * 18);
                int slotY = startY + (row * 18);
                context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF1A0A19);
                context.method_25294(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF3D1F42);
            }
        }

        int itemIndex = (scrollRowOffset * 11);

        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 11; col++) {
                // break leaves only the column loop. Each later row breaks again at once, because
                // itemIndex no longer grows.
                if (itemIndex >= displayList.size()) break;
                int slotX = startX + (col * 18);
                int slotY = startY + (row * 18);
                AstralItemKey key = displayList.get(itemIndex).getKey();
                int count = displayList.get(itemIndex).getValue();
                class_1799 renderStack = key.toStack(1);
                context.method_51427(renderStack, slotX + 1, slotY + 1);
                context.method_51431(this.field_22793, renderStack, slotX + 1, slotY + 1);
                drawFormattedCount(context, this.field_22793, count, slotX, slotY);
                itemIndex++;
            }
        }

        // Tabs form a column 28 pixels left of the panel. The selected tab is 3 pixels wider to
        // the left, and its icon moves 3 pixels left to match.
        int tabX = x - 28;
        int startTabY = y + 8;

        TabCategory[] tabs = TabCategory.values();
        for (int i = 0; i < tabs.length; i++) {
            TabCategory tab = tabs[i];
            int tabY = startTabY + (i * 24);
            if (tab == currentTab) {
                context.method_25294(tabX - 3, tabY, x, tabY + 24, 0xFF6A3B73);
                context.method_49601(tabX - 3, tabY, 31, 24, 0xFF1A0A19);
                context.method_51427(new class_1799(tab.icon), tabX + 3, tabY + 4);
            } else {
                context.method_25294(tabX, tabY, x, tabY + 24, 0xFF3D1F42);
                context.method_49601(tabX, tabY, 28, 24, 0xFF1A0A19);
                context.method_51427(new class_1799(tab.icon), tabX + 6, tabY + 4);
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        int tabX = x - 28;
        int startTabY = y + 8;
        TabCategory[] tabs = TabCategory.values();
        for (int i = 0; i < tabs.length; i++) {
            int tabY = startTabY + (i * 24);
            // Every tab is hit-tested at the selected width, with inclusive edges. A y exactly on
            // the boundary between two tabs selects the upper one, because the loop stops at the
            // first match.
            if (mouseX >= tabX - 3 && mouseX <= x && mouseY >= tabY && mouseY <= tabY + 24) {
                this.currentTab = tabs[i];
                class_310.method_1551().method_1483().method_4873(
                        class_1109.method_47978(class_3417.field_15015, 1.0F));
                this.scrollPosition = 0f;
                this.scrollRowOffset = 0;
                // Switching tabs clears the search and resets the scroll, so the new tab always
                // opens unfiltered at its top.
                this.searchBox.method_1852("");
                this.refreshFilteredItems();
                return true;
            }
        }

        int startX = x + 29;
        int startY = y + 40;

        int scrollX = startX + (11 * 18) + 4;
        if (mouseX >= scrollX && mouseX < scrollX + 12 && mouseY >= startY && mouseY < startY + (6 * 18)) {
            this.isScrolling = true;
            return true;
        }

        // A click anywhere in the grid is consumed, even on an empty cell.
        if (mouseX >= startX && mouseX < startX + (11 * 18) && mouseY >= startY && mouseY < startY + (6 * 18)) {

            class_1799 cursor = this.field_2797.method_34255();

            // A deposit sends only the button, so the packet carries nothing about the cursor
            // stack beyond that.
            if (!cursor.method_7960()) {
                class_2540 buf = PacketByteBufs.create();
                buf.writeInt(button);
                ClientPlayNetworking.send(AstralStorage.DEPOSIT_PACKET, buf);
            } else {
                // Example: with scrollRowOffset 2, a click in row 1, column 3 gives (1 + 2) * 11 +
                // 3 = 36. An index past the end of the list sends nothing.
                int col = ((int)mouseX - startX) / 18;
                int row = ((int)mouseY - startY) / 18;
                int index = ((row + scrollRowOffset) * 11) + col;

                if (index < displayList.size()) {
                    AstralItemKey clickedKey = displayList.get(index).getKey();
                    class_2540 buf = PacketByteBufs.create();
                    // The key goes out as a one-item stack, followed by the button and the
                    // method_25442 flag.
                    buf.method_10793(clickedKey.toStack(1));
                    buf.writeInt(button);
                    buf.writeBoolean(method_25442());
                    ClientPlayNetworking.send(AstralStorage.EXTRACT_PACKET, buf);
                }
            }
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (this.hasScrollbar()) {
            // totalRows is the entry count divided by 11, rounded up. maxOffset is how many rows
            // lie beyond the visible 6. Example: 100 entries give 110 / 11 = 10 rows and a
            // maxOffset of 4, so a wheel amount of 1 moves scrollPosition by 0.25. That is one
            // row, and a positive amount scrolls up.
            int totalRows = (this.displayList.size() + 10) / 11;
            int maxOffset = totalRows - 6;
            this.scrollPosition = (float)(this.scrollPosition - amount / maxOffset);
            this.scrollPosition = class_3532.method_15363(this.scrollPosition, 0.0f, 1.0f);
            this.scrollRowOffset = (int)(this.scrollPosition * maxOffset + 0.5);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.isScrolling && this.hasScrollbar()) {
            int y = (this.field_22790 - this.field_2779) / 2;
            int startY = y + 40;
            // Subtracting 7.5 centres the 15-pixel thumb on the pointer. Dividing by its 93-pixel
            // travel turns that into a fraction.
            this.scrollPosition = ((float)mouseY - startY - 7.5f) / 93.0f;
            this.scrollPosition = class_3532.method_15363(this.scrollPosition, 0.0f, 1.0f);
            int totalRows = (this.displayList.size() + 10) / 11;
            int maxOffset = totalRows - 6;
            this.scrollRowOffset = (int)(this.scrollPosition * maxOffset + 0.5);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Only a left-button release ends a drag of the scroll bar.
        if (button == 0) {
            this.isScrolling = false;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The grid entries come from displayList, not from handler slots, so their tooltips are
        // drawn here after super and method_2380.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // The hover grid is the drawn and clicked grid (29), from the left offset that init centers.
        int startX = this.field_2776 + 29;
        int startY = this.field_2800 + 40;

        if (mouseX >= startX && mouseX < startX + (11 * 18) && mouseY >= startY && mouseY < startY + (6 * 18)) {
            int col = (mouseX - startX) / 18;
            int row = (mouseY - startY) / 18;
            int index = ((row + scrollRowOffset) * 11) + col;

            if (index >= 0 && index < displayList.size()) {
                AstralItemKey key = displayList.get(index).getKey();
                class_1799 hoverStack = key.toStack(1);
                context.method_51446(this.field_22793, hoverStack, mouseX, mouseY);
            }
        }
    }
}
