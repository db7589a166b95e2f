// Stand-in for the host (Minecraft 1.20.1): SoundManager, which prints what the player hears.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        System.out.println("sound: " + sound.sound().id());
    }
}
