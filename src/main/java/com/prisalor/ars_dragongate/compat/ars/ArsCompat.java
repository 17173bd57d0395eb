/*
 * Hooks the spell-cast listener onto the NeoForge game event bus.
 */
package com.prisalor.ars_dragongate.compat.ars;

import net.neoforged.neoforge.common.NeoForge;

public final class ArsCompat {

    private ArsCompat() {}

    public static void init() {
        NeoForge.EVENT_BUS.register(SpellGateHandler.class);
    }
}
