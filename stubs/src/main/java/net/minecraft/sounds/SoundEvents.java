// Stand-in for Minecraft: sounds by their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final ResourceLocation BEACON_ACTIVATE =
            ResourceLocation.fromNamespaceAndPath("minecraft", "block.beacon.activate");
}
