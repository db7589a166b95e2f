// Stand-in for the host (Minecraft 1.20.1): NbtList, here a list of compounds.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2487> {
    public class_2487 method_10602(int index) {
        return get(index);
    }
}
