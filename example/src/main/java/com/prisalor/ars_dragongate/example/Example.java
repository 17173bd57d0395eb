package com.prisalor.ars_dragongate.example;

import com.hollingsworth.arsnouveau.api.event.SpellCastEvent;
import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.gate.Gate;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Plays a single-player world on the folder given (run/world by default): what the locked gate
 * refuses, the dragon's death, and that all of it is allowed after. A second run starts unlocked.
 */
public final class Example {
    private static final IEventBus BUS = NeoForge.EVENT_BUS;

    public static void main(String[] args) {
        Host.load(Dist.CLIENT, ArsDragongate.MODID, ArsDragongate.ARS_NOUVEAU);
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run/world"));
        play(host);
        System.out.println("> an Ender Dragon dies");
        BUS.post(new LivingDeathEvent(new EnderDragon(host.server.overworld())));
        play(host);
        System.out.println("> another Ender Dragon dies (nothing is announced again)");
        BUS.post(new LivingDeathEvent(new EnderDragon(host.server.overworld())));
        host.server.saveEverything();
        System.out.println("> world saved");
    }

    private static void play(Host host) {
        System.out.println("> gate unlocked: " + Gate.isUnlocked(host.server));
        step("right-click ars_nouveau:imbuement_chamber", () -> "use block "
                + BUS.post(new PlayerInteractEvent.RightClickBlock(host.player, Host.CHAMBER_POS)).getUseBlock());
        step("right-click minecraft:chest", () -> "use block "
                + BUS.post(new PlayerInteractEvent.RightClickBlock(host.player, Host.CHEST_POS)).getUseBlock());
        step("use ars_nouveau:novice_spell_book", () -> {
            var use = BUS.post(new PlayerInteractEvent.RightClickItem(host.player, new ItemStack(Host.SPELL_BOOK)));
            return "canceled " + use.isCanceled() + ", result " + use.getCancellationResult();
        });
        step("cast a spell", () -> "canceled " + BUS.post(new SpellCastEvent(host.player)).isCanceled());
        step("read the spell book's tooltip", () -> "added lines "
                + BUS.post(new ItemTooltipEvent(new ItemStack(Host.SPELL_BOOK), new ArrayList<>())).getToolTip());
    }

    private static void step(String what, Supplier<String> result) {
        System.out.println("> " + what);
        System.out.println("  -> " + result.get());
    }
}
