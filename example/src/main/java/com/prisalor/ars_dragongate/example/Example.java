/*
 * Runs the mod's gate once through Host, as a single-player client with Ars Nouveau loaded. It
 * opens a world folder and prints what each gated action returns. It then posts a dragon death,
 * repeats the same actions and saves. play reads the state through Gate.isUnlocked on the server,
 * so its first line shows whether the saved world already starts open.
 */
package com.prisalor.ars_dragongate.example;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.gate.Gate;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Plays a single-player world on the folder given (run/world by default): what the locked gate
 * refuses, the dragon's death, and that all of it is allowed after. A second run starts unlocked.
 */
public final class Example {

    public static void main(String[] args) {
        Host.load(Dist.CLIENT, ArsDragongate.MODID, ArsDragongate.ARS_NOUVEAU);
        // Without an argument the world sits under run/world, relative to the working directory,
        // so repeated runs reuse the same folder and its saved unlock.
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run/world"));
        play(host);
        System.out.println("> an Ender Dragon dies");
        Host.killDragon(host.server.overworld());
        // The same round again, now after the unlock, so each answer can be compared with the
        // locked round above.
        play(host);
        System.out.println("> another Ender Dragon dies (nothing is announced again)");
        Host.killDragon(host.server.overworld());
        // Saving writes the unlock with the world, which is how a second run on the same folder
        // finds the gate open (GateJobsTest.unlockIsKeptWithTheWorld checks the same).
        host.server.saveEverything();
        System.out.println("> world saved");
    }

    private static void play(Host host) {
        System.out.println("> gate unlocked: " + Gate.isUnlocked(host.server));
        step("right-click ars_nouveau:imbuement_chamber", () -> "use block " + Host.rightClick(host.player, Host.CHAMBER_POS));
        step("right-click minecraft:chest", () -> "use block " + Host.rightClick(host.player, Host.CHEST_POS));
        step("use ars_nouveau:novice_spell_book", () -> {
            PlayerInteractEvent.RightClickItem use = Host.useItem(host.player, Host.SPELL_BOOK);
            return "canceled " + use.isCanceled() + ", result " + use.getCancellationResult();
        });
        step("cast a spell", () -> "canceled " + Host.castCancelled(host.player));
        step("read the spell book's tooltip", () -> "added lines " + Host.tooltip(Host.SPELL_BOOK));
    }

    private static void step(String what, Supplier<String> result) {
        System.out.println("> " + what);
        System.out.println("  -> " + result.get());
    }
}
