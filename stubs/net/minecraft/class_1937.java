// Stand-in for the host (Minecraft 1.20.1): World, its block states and block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final boolean isClient;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    // Sets a block; a block that provides a block entity gets a new one from its own method_10123.
    public void setBlockState(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        if (state.block() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.field_11863 = this;
            blockEntities.put(pos, blockEntity);
        }
    }

    public class_2680 getBlockState(class_2338 pos) {
        return states.get(pos);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8608() {
        return isClient;
    }

    // There is one player, who hears every sound.
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The except player is ignored, while Minecraft leaves that player out.
        System.out.println("sound: " + sound.id());
    }
}
