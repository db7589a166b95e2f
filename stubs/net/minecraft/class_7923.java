// Stand-in for the host (Minecraft 1.20.1): Registries.
package net.minecraft;

/**
 * Only five of the game's registries exist here.
 */
public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
}
