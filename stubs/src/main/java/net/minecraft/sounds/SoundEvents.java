// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BEACON_ACTIVATE =
            new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "block.beacon.activate"));
}
