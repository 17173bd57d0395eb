/*
 * Loads the mod for a dedicated server with EMI present but without Ars Nouveau. It checks that a
 * spell cast is not cancelled and that a gate change leaves EMI's shown stacks untouched.
 */
package com.prisalor.ars_dragongate;

import static org.junit.jupiter.api.Assertions.*;

import com.prisalor.ars_dragongate.example.Host;
import com.prisalor.ars_dragongate.gate.GateChangeListeners;

import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.runtime.EmiReloadManager;

import java.nio.file.Path;
import java.util.List;

import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** In a JVM of its own: the mod started on a dedicated server without Ars Nouveau. */
class DormantStartTest {

    @Test
    void withoutArsNouveauSpellsAreNeverCheckedAndEmiIsLeftAlone(@TempDir Path world) {
        Host.load(Dist.DEDICATED_SERVER, ArsDragongate.MODID, "emi");
        assertFalse(Host.castCancelled(new Host(world).player));
        List<EmiStack> shown = EmiReloadManager.shownStacks;
        GateChangeListeners.fire(true);
        // assertSame, not equals: an EMI reload would replace shownStacks with a new list, so the
        // same instance proves no reload ran.
        assertSame(shown, EmiReloadManager.shownStacks);
    }
}
