/*
 * Acts as the NeoForge host for the example and tests. Its static fields register ars_nouveau and
 * minecraft blocks and items when the class is first used. load marks mods present, constructs the
 * mod for one side and puts the gate subscribers on NeoForge.EVENT_BUS. Each Host then opens a
 * server on a world folder, sets up a client level with the same two blocks, and logs a server
 * player in. The static helpers post the events the game would post and return what the
 * subscribers decided, so load has to run before they can answer anything.
 */
package com.prisalor.ars_dragongate.example;

import com.prisalor.ars_dragongate.ArsDragongate;
import com.prisalor.ars_dragongate.client.TooltipGateHandler;
import com.prisalor.ars_dragongate.gate.DragonDeathHandler;
import com.prisalor.ars_dragongate.gate.InteractionGateHandler;

import com.hollingsworth.arsnouveau.api.event.SpellCastEvent;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * The host's part, as NeoForge and the game would play it: loads the mod, then starts a server on
 * a world folder with blocks of ars_nouveau and minecraft placed and a player logged in. The client
 * runs in the same process, as in single player.
 */
public final class Host {
    public static final Block IMBUEMENT_CHAMBER = block("ars_nouveau", "imbuement_chamber");
    public static final Block CHEST = block("minecraft", "chest");
    /**
     * A BlockItem in the ars_nouveau namespace, so tests can show that a gated block's item stays
     * usable while the spell book is refused.
     */
    public static final Item CHAMBER_ITEM = item("ars_nouveau", "imbuement_chamber", new BlockItem());
    public static final Item SPELL_BOOK = item("ars_nouveau", "novice_spell_book", new Item());
    public static final Item DIAMOND = item("minecraft", "diamond", new Item());
    public static final BlockPos CHAMBER_POS = new BlockPos(0, 64, 0);
    public static final BlockPos CHEST_POS = new BlockPos(1, 64, 0);

    public final MinecraftServer server;
    public final ServerPlayer player;
    public final Player clientPlayer;

    public Host(Path world) {
        server = new MinecraftServer(world);
        Level client = new Level(true, null);
        // The second level becomes Minecraft's current client level, so client-side handlers find
        // a level as they would in single player.
        Minecraft.getInstance().level = client;
        // Both sides get the same blocks, so a right-click at CHAMBER_POS finds the chamber from
        // either player (lockedGatedBlockCannotBeUsed clicks from both).
        for (Level level : List.of(server.overworld(), client)) {
            level.setBlockAndUpdate(CHAMBER_POS, IMBUEMENT_CHAMBER.defaultBlockState());
            level.setBlockAndUpdate(CHEST_POS, CHEST.defaultBlockState());
        }
        clientPlayer = new Player(client);
        player = new ServerPlayer(server);
        // Goes through the login path, which is where the current gate state reaches the client
        // (see GateJobsTest.loginSendsTheCurrentState).
        server.getPlayerList().placeNewPlayer(player);
    }

    /** Loads the mods on a side, constructs ours and registers its subscribers and payloads. */
    public static ModContainer load(Dist dist, String... mods) {
        FMLEnvironment.dist = dist;
        // The ids given here decide which optional parts start: DormantStartTest leaves
        // ARS_NOUVEAU out and spells then go unchecked.
        ModList.get().loaded.addAll(List.of(mods));
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new ArsDragongate(modBus, container);
        for (Class<?> subscriber : List.of(DragonDeathHandler.class, InteractionGateHandler.class, TooltipGateHandler.class)) {
            // As NeoForge does for @EventBusSubscriber, a subscriber whose annotation does not
            // list this dist is skipped, so a client-only handler stays off a dedicated server.
            if (List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(dist)) {
                NeoForge.EVENT_BUS.register(subscriber);
            }
        }
        // Posted after the mod's constructor, so any payload handlers it put on modBus are
        // registered before a player logs in.
        modBus.post(new RegisterPayloadHandlersEvent());
        return container;
    }

    /** The events below are posted as the game posts them, answering what they decided. */
    public static TriState rightClick(Player player, BlockPos pos) {
        // The answer is FALSE when a handler denied the block, and DEFAULT when no handler touched
        // it.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos)).getUseBlock();
    }

    public static PlayerInteractEvent.RightClickItem useItem(Player player, Item item) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, new ItemStack(item)));
    }

    public static boolean castCancelled(Player caster) {
        return NeoForge.EVENT_BUS.post(new SpellCastEvent(caster)).isCanceled();
    }

    public static List<String> tooltip(Item item) {
        // The tooltip list starts empty, so the answer holds only lines that handlers added, not
        // the item's own tooltip.
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), new ArrayList<>())).getToolTip()
                .stream().map(Component::getString).toList();
    }

    public static void killDragon(Level level) {
        // Only the death event is posted. The level the dragon is built in matters: GateJobsTest
        // shows that a kill in the client level unlocks nothing.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(new EnderDragon(level)));
    }

    private static Block block(String namespace, String path) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath(namespace, path), new Block());
    }

    private static Item item(String namespace, String path, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path), item);
    }
}
