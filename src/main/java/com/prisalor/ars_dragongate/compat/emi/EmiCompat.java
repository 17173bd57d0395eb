package com.prisalor.ars_dragongate.compat.emi;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.gate.GateChangeListeners;

import dev.emi.emi.runtime.EmiReloadManager;

/**
 * Reloads EMI when the gate changes so its hide/unhide plugin re-runs and
 * sealed-namespace recipes/stacks disappear or reappear in EMI. Only
 * entries from gated namespaces are affected.
 */
public final class EmiCompat {

    private EmiCompat() {}

    /** Client only; called when EMI is loaded. */
    public static void init() {
        GateChangeListeners.add(EmiCompat::onGateChanged);
    }

    /**
     * A reload is skipped when the plugin already applied this state. A null state means the
     * plugin never ran, so a reload always happens.
     */
    private static void onGateChanged(boolean unlocked) {
        Boolean applied = EmiGatePlugin.appliedUnlocked;
        if (applied != null && applied == unlocked) return; // EMI already in sync
        // Reload failures are logged and swallowed, never thrown back to the caller.
        try {
            EmiReloadManager.reload();
        } catch (Throwable t) {
            ArsDragongate.LOGGER.error("EMI reload after gate change failed", t);
        }
    }
}
