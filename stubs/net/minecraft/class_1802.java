// Stand-in for the host (Minecraft 1.20.1): Items, air and the ten that the chest's tabs show as icons.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(settings()));
    /**
     * Compass and enchanted book are plain class_1792 items here, unlike Minecraft, which makes
     * them CompassItem and EnchantedBookItem.
     */
    public static final class_1792 field_8251 = register("compass", new class_1792(settings()));
    public static final class_1792 field_8802 = register("diamond_sword", new class_1829(settings().maxCount(1)));
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1738(settings().maxCount(1)));
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1831(settings().maxCount(1)));
    public static final class_1792 field_8102 = register("bow", new class_1753(settings().maxCount(1)));
    public static final class_1792 field_8279 = register("apple", new class_1792(settings().food()));
    public static final class_1792 field_8574 = register("potion", new class_1812(settings().maxCount(1)));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1792(settings().maxCount(1)));
    public static final class_1792 field_8270 = register("grass_block", new class_1747(new class_2248(class_4970.class_2251.method_9637()), settings()));
    public static final class_1792 field_8725 = register("redstone", new class_1747(new class_2248(class_4970.class_2251.method_9637()), settings()));

    private static class_1792.class_1793 settings() {
        return new class_1792.class_1793();
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path), item);
    }
}
