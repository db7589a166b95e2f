// Stand-in for the host (Minecraft 1.20.1): Item and its Settings.
package net.minecraft;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public int method_7882() {
        return settings.maxCount;
    }

    public boolean method_19263() {
        return settings.food;
    }

    // The name is looked up in the language files under the item's id; block items use the block's key.
    public class_2561 getName() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471((this instanceof class_1747 ? "block." : "item.") + id.namespace() + "." + id.path());
    }

    public static class class_1793 {
        private int maxCount = 64;
        private boolean food;

        public class_1793 maxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 food() {
            this.food = true;
            return this;
        }
    }
}
