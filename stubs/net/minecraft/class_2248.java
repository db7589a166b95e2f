// Stand-in for the host (Minecraft 1.20.1): Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    /**
     * A single state with no properties; the game makes one state for each mix of property values.
     */
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }
}
