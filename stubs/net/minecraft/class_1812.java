// Stand-in for the host (Minecraft 1.20.1): PotionItem.
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(class_1792.class_1793 settings) {
        super(settings);
    }
}
