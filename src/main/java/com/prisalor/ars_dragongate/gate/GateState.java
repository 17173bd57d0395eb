/*
 * Persists the single dragon-defeated flag as saved data attached to the overworld, so every
 * dimension shares one value. get creates an empty state, with the flag false, the first time and
 * loads it from the stored tag afterwards. markDragonDefeated marks the data dirty so the change
 * is written on the next save.
 */
package com.prisalor.ars_dragongate.gate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class GateState extends SavedData {

	private static final String DATA_NAME = "ars_dragongate_gate";
	private static final String KEY_DEFEATED = "dragonDefeated";

	private boolean dragonDefeated;

	public static Factory<GateState> factory() {
		// The null third argument is the data fixer type, so no data conversion runs on load.
		return new Factory<>(GateState::new, GateState::load, null);
	}

	public static GateState get(MinecraftServer server) {
		ServerLevel overworld = server.overworld();
		return overworld.getDataStorage().computeIfAbsent(factory(), DATA_NAME);
	}

	private static GateState load(CompoundTag tag, HolderLookup.Provider provider) {
		GateState state = new GateState();
		state.dragonDefeated = tag.getBoolean(KEY_DEFEATED);
		return state;
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
		tag.putBoolean(KEY_DEFEATED, this.dragonDefeated);
		return tag;
	}

	public boolean isDragonDefeated() {
		return this.dragonDefeated;
	}

	public boolean markDragonDefeated() {
		if (this.dragonDefeated) {
			return false;
		}
		this.dragonDefeated = true;
		this.setDirty();
		return true;
	}
}
