// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_GRAY, DARK_PURPLE, LIGHT_PURPLE, BOLD
}
