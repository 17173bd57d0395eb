/*
 * Registry of callbacks that are given the new unlock flag after the client sync handler applies a
 * packet. The copy-on-write list lets listeners be added while fire is iterating.
 */
package com.prisalor.ars_dragongate.gate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class GateChangeListeners {

	private static final List<Consumer<Boolean>> LISTENERS = new CopyOnWriteArrayList<>();

	private GateChangeListeners() {
	}

	public static void add(Consumer<Boolean> listener) {
		LISTENERS.add(listener);
	}

	public static void fire(boolean unlocked) {
		for (Consumer<Boolean> listener : LISTENERS) {
			listener.accept(unlocked);
		}
	}
}
