// Stand-in for the host (Minecraft 1.20.1): PositionedSoundInstance.
package net.minecraft;

public record class_1109(class_3414 sound) {
    public static class_1109 method_47978(class_3414 sound, float pitch) {
        return new class_1109(sound);
    }
}
