package com.example;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The chest block. Its block entity holds the contents and makes the screen handler.
 */
public class AstralChestBlock extends class_2248 implements class_2343 {
    public AstralChestBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AstralChestBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen is opened on the server, which tells the client to show it; the block entity is the
        // factory of its handler.
        if (!world.method_8608() && world.method_8321(pos) instanceof AstralChestBlockEntity be) {
            player.method_17355(be);
            // The null player leaves no one out, so the player who opened the chest hears the
            // sound too.
            world.method_8396(null, pos, AstralStorage.ASTRAL_CHEST_OPEN, class_3419.field_15245, 1.0f, 1.0f);
        }
        // The client gets the hand swing and the server consumes the use, so the use stops here on
        // both sides.
        return class_1269.method_29236(world.method_8608());
    }
}
