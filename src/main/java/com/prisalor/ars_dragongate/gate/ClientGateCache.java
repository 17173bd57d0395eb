/*
 * Holds the client's copy of the unlock flag, written by the sync packet handler and read by Gate.
 */
package com.prisalor.ars_dragongate.gate;

public final class ClientGateCache {

	private static volatile boolean unlocked = false;

	private ClientGateCache() {
	}

	public static boolean isUnlocked() {
		return unlocked;
	}

	public static void set(boolean value) {
		unlocked = value;
	}
}
