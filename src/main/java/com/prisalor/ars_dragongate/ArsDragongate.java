/*
 * Mod entry point. The constructor queues network registration on the mod bus and registers the
 * common config. It then turns on the optional integrations based on which mods are loaded: Ars
 * Nouveau spell gating, and EMI reloads on the client only. id() builds resource locations in this
 * mod's namespace.
 */
package com.prisalor.ars_dragongate;

import com.prisalor.ars_dragongate.compat.ars.ArsCompat;
import com.prisalor.ars_dragongate.compat.emi.EmiCompat;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.network.GateNetwork;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ArsDragongate.MODID)
public class ArsDragongate {

    public static final String MODID = "ars_dragongate";
    public static final Logger LOGGER = LoggerFactory.getLogger("Ars Dragongate");

    public static final String ARS_NOUVEAU = "ars_nouveau";

    public ArsDragongate(IEventBus modBus, ModContainer container) {
        modBus.addListener(GateNetwork::register);
        container.registerConfig(ModConfig.Type.COMMON, GateConfig.SPEC);

        // SpellGateHandler refers to an Ars Nouveau event class, so it is registered only after
        // confirming that mod is present.
        if (ModList.get().isLoaded(ARS_NOUVEAU)) {
            ArsCompat.init();
            LOGGER.info("Ars Nouveau detected — spell/recipe gating active.");
        } else {
            LOGGER.info("Ars Nouveau not present — gate is dormant.");
        }

        // The physical-side check comes first, so a dedicated server never initialises EmiCompat
        // even when EMI is installed.
        if (FMLEnvironment.dist == Dist.CLIENT && ModList.get().isLoaded("emi")) {
            EmiCompat.init();
            LOGGER.info("EMI detected — gate integration active.");
        }
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
