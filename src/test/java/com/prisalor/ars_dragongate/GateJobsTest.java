/*
 * Tests each part of the gate with the mod loaded once for the client, with Ars Nouveau and EMI:
 * the unlock on dragon death, persistence, login sync, refused blocks, items, spells and recipes,
 * tooltips, JEI and EMI hiding, and the config switches. Each test opens a fresh Host on its own
 * temp folder, so the server starts locked. The config values and Screen.shiftDown are static, so
 * restore puts them back after each test.
 */
package com.prisalor.ars_dragongate;

import static com.prisalor.ars_dragongate.example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.prisalor.ars_dragongate.compat.emi.EmiGatePlugin;
import com.prisalor.ars_dragongate.compat.jei.JeiGatePlugin;
import com.prisalor.ars_dragongate.config.GateConfig;
import com.prisalor.ars_dragongate.example.Host;
import com.prisalor.ars_dragongate.gate.ClientGateCache;
import com.prisalor.ars_dragongate.gate.Gate;
import com.prisalor.ars_dragongate.gate.GateChangeListeners;
import com.prisalor.ars_dragongate.gate.GateState;
import com.prisalor.ars_dragongate.recipe.GatedContent;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.runtime.EmiReloadManager;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod started on the client with Ars Nouveau and EMI, as single player runs it. */
class GateJobsTest {
    /**
     * Loaded once in a static initializer, because load adds the subscribers to the global event
     * bus and calling it per test would add them again.
     */
    static final ModContainer CONTAINER = load(Dist.CLIENT, ArsDragongate.MODID, ArsDragongate.ARS_NOUVEAU, "emi");
    static final List<? extends String> NAMESPACES = GateConfig.GATED_NAMESPACES.get();
    /**
     * player.shown records each message with its channel, so this is how the locked notice appears
     * there.
     */
    static final String LOCKED = "action bar: Sealed until the Ender Dragon is defeated.";

    @TempDir
    Path world;
    Host host;
    Level level;

    @BeforeEach
    void start() {
        // A new temp folder per test means no saved unlock, so every test begins with the gate
        // locked.
        host = new Host(world);
        level = host.server.overworld();
    }

    @AfterEach
    void restore() {
        GateConfig.GATE_RECIPES.set(true);
        GateConfig.GATE_SPELLS.set(true);
        GateConfig.GATE_INTERACTIONS.set(true);
        GateConfig.GATED_NAMESPACES.set(NAMESPACES);
        Screen.shiftDown = false;
    }

    @Test
    void startRegistersConfigAndEmi() {
        assertSame(GateConfig.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        List<EmiStack> shown = EmiReloadManager.shownStacks;
        GateChangeListeners.fire(true);
        // assertNotSame shows that fire(true) made EMI reload, unlike DormantStartTest, where the
        // list is kept.
        assertNotSame(shown, EmiReloadManager.shownStacks);
    }

    @Test
    void dragonDeathUnlocksOnceAndTellsEveryone() {
        ServerPlayer other = new ServerPlayer(host.server);
        host.server.getPlayerList().placeNewPlayer(other);
        // Neither a plain living entity's death nor a dragon dying in the client level unlocks
        // anything.
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(new LivingEntity(level)));
        killDragon(host.clientPlayer.level());
        assertFalse(Gate.isUnlocked(host.server) || ClientGateCache.isUnlocked());
        killDragon(level);
        // The second kill checks that the announcement is made once: each player's shown list
        // holds exactly one set of three messages.
        killDragon(level);
        assertTrue(Gate.isUnlocked(host.server) && ClientGateCache.isUnlocked());
        for (ServerPlayer player : List.of(host.player, other)) {
            assertEquals(List.of("action bar: The seal is broken!",
                    "chat: The Ender Dragon has fallen, and the arcane arts are unsealed in this world.",
                    "sound: minecraft:block.beacon.activate"), player.shown);
        }
    }

    @Test
    void unlockIsKeptWithTheWorld(@TempDir Path newWorld) {
        killDragon(level);
        host.server.saveEverything();
        assertTrue(Gate.isUnlocked(new Host(world).server));
        assertFalse(Gate.isUnlocked(new Host(newWorld).server));
    }

    @Test
    void loginSendsTheCurrentState() {
        List<Boolean> fired = new ArrayList<>();
        GateChangeListeners.add(fired::add);
        // The unlock is written straight to the saved state, without a dragon, so the new player's
        // login is what brings it to the client; the listener sees exactly one true.
        GateState.get(host.server).markDragonDefeated();
        host.server.getPlayerList().placeNewPlayer(new ServerPlayer(host.server));
        assertTrue(ClientGateCache.isUnlocked());
        assertEquals(List.of(true), fired);
    }

    @Test
    void lockedGatedBlockCannotBeUsed() {
        assertEquals(TriState.FALSE, rightClick(host.player, CHAMBER_POS));
        assertEquals(TriState.FALSE, rightClick(host.clientPlayer, CHAMBER_POS));
        // The default namespaces gate ars_nouveau but not minecraft, so the chest is left to
        // DEFAULT and adds no message.
        assertEquals(TriState.DEFAULT, rightClick(host.player, CHEST_POS));
        assertEquals(List.of(LOCKED), host.player.shown);
    }

    @Test
    void lockedGatedItemFailsButBlockItemsStayAllowed() {
        assertEquals(InteractionResult.FAIL, useItem(host.player, SPELL_BOOK).getCancellationResult());
        assertTrue(useItem(host.player, SPELL_BOOK).isCanceled());
        // CHAMBER_ITEM is in ars_nouveau too, but as a BlockItem it passes; DIAMOND is outside the
        // gated namespaces.
        assertFalse(useItem(host.player, CHAMBER_ITEM).isCanceled() || useItem(host.player, DIAMOND).isCanceled());
        // Each useItem posts a fresh event, so the two spell-book uses above give two notices, and
        // the allowed items give none.
        assertEquals(List.of(LOCKED, LOCKED), host.player.shown);
    }

    @Test
    void lockedSpellsAreCancelledOnBothSides() {
        // Both casts are cancelled, but only the server player's list receives the fizzle message.
        assertTrue(castCancelled(host.player) && castCancelled(host.clientPlayer));
        assertEquals(List.of("action bar: Your spell fizzles: magic is sealed until the Ender Dragon is defeated."),
                host.player.shown);
    }

    @Test
    void lockedRecipesWithGatedIdOrResultAreGated() {
        // A recipe is gated if either its id or its result is in a gated namespace: an ars_nouveau
        // id making a diamond counts, and so does a minecraft id making the spell book.
        assertTrue(gated("ars_nouveau", DIAMOND));
        assertTrue(gated("minecraft", SPELL_BOOK));
        assertFalse(gated("minecraft", DIAMOND));
        // null is what the mixin passes when the lookup found nothing; it must never count as
        // gated.
        assertFalse(GatedContent.isGated(null, level));
    }

    @Test
    void lockedGatedTooltipsSaySealed() {
        // Without Shift one short line is added; with Shift, two lines explain the seal. Ungated
        // items get none either way.
        assertEquals(List.of("Sealed (hold Shift)"), tooltip(SPELL_BOOK));
        assertEquals(List.of(), tooltip(DIAMOND));
        Screen.shiftDown = true;
        assertEquals(List.of("Sealed", "Defeat the Ender Dragon in this world to break the seal."), tooltip(SPELL_BOOK));
    }

    @Test
    void jeiHidesGatedEntriesUntilUnlock() {
        // Only the imbuement category is in ars_nouveau, so while locked the category count drops
        // from 2 to 1.
        RecipeType<Object> imbuement = new RecipeType<>(id("ars_nouveau", "imbuement"));
        RecipeType<Object> smelting = new RecipeType<>(id("minecraft", "smelting"));
        RecipeHolder<?> gated = recipe("minecraft", SPELL_BOOK);
        RecipeHolder<?> plain = recipe("minecraft", DIAMOND);
        JeiRuntime jei = new JeiRuntime(List.<IRecipeCategory<?>>of(() -> imbuement, () -> smelting),
                List.of(new ItemStack(SPELL_BOOK), new ItemStack(DIAMOND)));
        jei.addRecipes(RecipeTypes.CRAFTING, List.of(gated, plain));
        // The runtime becomes available while the gate is locked, so the plugin hides the gated
        // recipe, the spell book and the imbuement category right away.
        new JeiGatePlugin().onRuntimeAvailable(jei);
        assertEquals(List.of(plain), jei.createRecipeLookup(RecipeTypes.CRAFTING).get().toList());
        assertEquals(List.of(DIAMOND), jeiItems(jei));
        assertEquals(1, jei.createRecipeCategoryLookup().get().count());
        // The same state again changes nothing, not even what was shown by hand since.
        jei.unhideRecipeCategory(imbuement);
        GateChangeListeners.fire(false);
        assertEquals(2, jei.createRecipeCategoryLookup().get().count());
        // Hidden again by hand, so the count of 2 after the kill comes from the plugin showing the
        // category on unlock.
        jei.hideRecipeCategory(imbuement);
        killDragon(level);
        assertEquals(List.of(gated, plain), jei.createRecipeLookup(RecipeTypes.CRAFTING).get().toList());
        // The unlocked items come back after DIAMOND, and CHAMBER_ITEM arrives too, although the
        // runtime never listed it.
        assertEquals(List.of(DIAMOND, CHAMBER_ITEM, SPELL_BOOK), jeiItems(jei));
        assertEquals(2, jei.createRecipeCategoryLookup().get().count());
    }

    @Test
    void emiHidesGatedEntriesUntilUnlock() {
        // A record whose components share the interface's getter names implements EmiRecipe with
        // no body.
        record Entry(ResourceLocation getId, EmiRecipeCategory getCategory, List<EmiStack> getOutputs) implements EmiRecipe {
        }
        EmiRecipeCategory crafting = new EmiRecipeCategory(id("minecraft", "crafting"));
        EmiStack book = EmiStack.of(new ItemStack(SPELL_BOOK));
        EmiRecipe plain = new Entry(id("minecraft", "a"), crafting, List.of(EmiStack.of(new ItemStack(DIAMOND))));
        EmiReloadManager.PLUGINS.add(new EmiGatePlugin());
        EmiReloadManager.STACKS.addAll(List.of(book, plain.getOutputs().get(0)));
        // The three entries after plain are gated in three different ways: an ars_nouveau id, an
        // ars_nouveau category, and a spell-book output. Only plain survives the reload.
        EmiReloadManager.RECIPES.addAll(List.of(plain, new Entry(id("ars_nouveau", "b"), crafting, List.of()),
                new Entry(id("minecraft", "c"), new EmiRecipeCategory(id("ars_nouveau", "imbuement")), List.of()),
                new Entry(id("minecraft", "d"), crafting, List.of(book))));
        EmiReloadManager.reload();
        assertEquals(List.of(plain), EmiReloadManager.shownRecipes);
        assertEquals(plain.getOutputs(), EmiReloadManager.shownStacks);
        killDragon(level);
        assertEquals(4, EmiReloadManager.shownRecipes.size());
        // EMI already shows the open gate: no reload, so a stack added since stays out.
        EmiReloadManager.STACKS.add(EmiStack.of(new ItemStack(CHAMBER_ITEM)));
        GateChangeListeners.fire(true);
        // The 2 are the book and the diamond from the unlock's reload; the chamber stack added
        // afterwards would need another reload.
        assertEquals(2, EmiReloadManager.shownStacks.size());
    }

    @Test
    void namespacesAreExactAndAnEmptyListGatesNothing() {
        // Namespaces must match in full: "ars" does not cover ars_nouveau, so the chamber is free
        // and the minecraft chest is refused.
        GateConfig.GATED_NAMESPACES.set(List.of("minecraft", "ars"));
        assertEquals(TriState.FALSE, rightClick(host.player, CHEST_POS));
        assertEquals(TriState.DEFAULT, rightClick(host.player, CHAMBER_POS));
        // An empty list gates nothing, not even the spell book or an ars_nouveau recipe.
        GateConfig.GATED_NAMESPACES.set(List.of());
        assertEquals(TriState.DEFAULT, rightClick(host.player, CHEST_POS));
        assertFalse(useItem(host.player, SPELL_BOOK).isCanceled());
        assertFalse(gated("ars_nouveau", SPELL_BOOK));
    }

    @Test
    void eachSwitchOffLetsOnlyItsPartThrough() {
        // The switches are turned off one at a time, and each step checks that the parts still
        // switched on keep refusing.
        GateConfig.GATE_INTERACTIONS.set(false);
        assertEquals(TriState.DEFAULT, rightClick(host.player, CHAMBER_POS));
        assertFalse(useItem(host.player, SPELL_BOOK).isCanceled());
        assertTrue(castCancelled(host.player));
        GateConfig.GATE_SPELLS.set(false);
        assertFalse(castCancelled(host.player));
        assertTrue(gated("ars_nouveau", DIAMOND));
        GateConfig.GATE_RECIPES.set(false);
        assertFalse(gated("ars_nouveau", DIAMOND));
    }

    @Test
    void openGateLetsEverythingThrough() {
        killDragon(level);
        // Clears the unlock announcements, so the last assert sees only what the actions below
        // add, which must be nothing.
        host.player.shown.clear();
        assertEquals(TriState.DEFAULT, rightClick(host.player, CHAMBER_POS));
        assertFalse(useItem(host.player, SPELL_BOOK).isCanceled());
        assertFalse(castCancelled(host.player) || castCancelled(host.clientPlayer));
        assertFalse(gated("ars_nouveau", SPELL_BOOK));
        assertEquals(List.of(), tooltip(SPELL_BOOK));
        assertEquals(List.of(), host.player.shown);
    }

    /** What the recipe mixin asks when the game's lookup found a recipe. */
    private boolean gated(String namespace, Item result) {
        return GatedContent.isGated(recipe(namespace, result), level);
    }

    private static RecipeHolder<?> recipe(String namespace, Item result) {
        // Every test recipe has the path "recipe", so only the namespace and the result differ;
        // the lambda is the recipe and returns a stack of the result whatever registries it is
        // given.
        return new RecipeHolder<Recipe<RecipeInput>>(id(namespace, "recipe"), registries -> new ItemStack(result));
    }

    private static List<Item> jeiItems(JeiRuntime jei) {
        return jei.getAllIngredients(VanillaTypes.ITEM_STACK).stream().map(ItemStack::getItem).toList();
    }

    private static ResourceLocation id(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }
}
