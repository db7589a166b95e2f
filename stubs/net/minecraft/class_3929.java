// Stand-in for the host (Minecraft 1.20.1): HandledScreens, the screen registered for each handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    // Opens on the client the screen registered for the type, over a handler that the type makes.
    @SuppressWarnings("unchecked")
    public static void open(class_3917<?> type, class_310 client, int syncId, class_2561 title) {
        class_1661 inventory = client.field_1724.method_31548();
        client.field_1724.field_7512 = type.create(syncId, inventory);
        // A type with no registered screen throws here. Minecraft logs a warning and opens
        // nothing.
        client.setScreen(((class_3930<class_1703, ?>) PROVIDERS.get(type)).create(client.field_1724.field_7512, inventory, title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
