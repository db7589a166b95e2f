// Stand-in for the host (Minecraft 1.20.1): BlockState, here only the block it is of.
package net.minecraft;

public record class_2680(class_2248 block) {
}
