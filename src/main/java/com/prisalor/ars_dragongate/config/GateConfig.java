/*
 * Builds a NeoForge config spec with one "gating" section holding three on/off switches and a list
 * of mod ids whose content is gated. Every value field is assigned inside the static initializer
 * before SPEC is built from the same builder. isGatedNamespace reads the live list on each call,
 * so edits to the list apply at the next check.
 */
package com.prisalor.ars_dragongate.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GateConfig {

	private static final List<String> DEFAULT_NAMESPACES = List.of(
			"ars_nouveau",
			"ars_elemental",
			"ars_additions",
			"ars_caelum",
			"ars_controle",
			"ars_technica",
			"starbunclemania",
			"arseng"
	);

	public static final ModConfigSpec SPEC;

	public static final ModConfigSpec.BooleanValue GATE_RECIPES;
	public static final ModConfigSpec.BooleanValue GATE_SPELLS;
	public static final ModConfigSpec.BooleanValue GATE_INTERACTIONS;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> GATED_NAMESPACES;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		builder.push("gating");

		GATE_RECIPES = builder
				.comment("Block crafting/processing of recipes belonging to gated namespaces until the dragon is defeated.")
				.define("gateRecipes", true);

		GATE_SPELLS = builder
				.comment("Block Ars Nouveau spell casting until the dragon is defeated.")
				.define("gateSpells", true);

		GATE_INTERACTIONS = builder
				.comment("Block using gated blocks (opening their GUI) and gated non-block items",
						"(baubles, tools, foci) until the dragon is defeated. Placing gated blocks stays allowed.")
				.define("gateInteractions", true);

		GATED_NAMESPACES = builder
				.comment("Mod ids whose content is locked behind the Ender Dragon. A recipe is gated if its",
						"recipe id OR its result item belongs to one of these namespaces.")
				.defineList("gatedNamespaces", DEFAULT_NAMESPACES, () -> "ars_nouveau", o -> o instanceof String);

		builder.pop();

		SPEC = builder.build();
	}

	private GateConfig() {
	}

	/**
	 * Exact, case-sensitive match: "ars_nouveau" is gated with the defaults, while "minecraft" is
	 * not.
	 */
	public static boolean isGatedNamespace(String namespace) {
		return GATED_NAMESPACES.get().contains(namespace);
	}
}
