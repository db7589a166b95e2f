// Stand-in for the host (Minecraft 1.20.1): BlockHitResult. Where a block was hit matters to no caller here.
package net.minecraft;

public class class_3965 {
}
