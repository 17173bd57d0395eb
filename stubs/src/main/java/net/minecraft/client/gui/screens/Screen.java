// Stand-in for Minecraft: the Shift key's state is the host's to set.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean hasShiftDown() { return shiftDown; }
}
