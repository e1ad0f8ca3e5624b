/*
 * JUnit tests run the integration against the stubs. Each test instance builds a fresh level, an
 * effectively unbounded frequency, a provider taken from the API after constructing the Forge
 * entry point, and a storage over a public north-facing dashboard. They cover which sides and
 * dashboards the provider attaches to, listing, inserting and extracting, the deltas that update
 * posts, per-tick snapshot caching, and the English text.
 */
package gg.valnotra.qiointegrations;

import static gg.valnotra.qiointegrations.qio.QioFrequencySnapshot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorage;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorageProvider;
import com.refinedmods.refinedstorage.api.util.Action;
import com.refinedmods.refinedstorage.apiimpl.API;
import com.refinedmods.refinedstorage.apiimpl.network.Network;

import gg.valnotra.qiointegrations.forge.QIOIntegrationsForge;
import gg.valnotra.qiointegrations.qio.QioFrequencyAccess;

import java.util.Map;
import java.util.UUID;

import mekanism.api.security.SecurityMode;
import mekanism.common.content.qio.QIOFrequency;
import mekanism.common.tile.qio.TileEntityQIODashboard;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class QioIntegrationsTest {
    private final Level level = new Level();
    private final QIOFrequency frequency = new QIOFrequency(Long.MAX_VALUE);
    private final UUID owner = UUID.randomUUID();
    private final ItemStack iron = new ItemStack("iron", 1);
    private final ItemStack gold = new ItemStack("gold", 1);
    /**
     * Field initializers run in textual order, so provider and frequency must already be set when
     * the storage initializer below uses them.
     */
    private final IExternalStorageProvider<ItemStack> provider = provider();
    // Holds 20 iron; the filter refuses the iron prototype.
    private final IExternalStorage<ItemStack> storage = storage();

    private static IExternalStorageProvider<ItemStack> provider() {
        new QIOIntegrationsForge();
        // The stub API keeps one insertion-ordered set shared across tests, so the first
        // registered provider comes first even though every test instance constructs the entry
        // point again.
        return API.instance().<ItemStack>getExternalStorageProviders(StorageType.ITEM).iterator().next();
    }

    private TileEntityQIODashboard dashboard(SecurityMode mode) {
        var facingNorth = new BlockState(Map.of(BlockStateProperties.f_61372_, Direction.NORTH));
        return new TileEntityQIODashboard(level, facingNorth, frequency, owner, mode);
    }

    private IExternalStorage<ItemStack> storage() {
        frequency.massInsert(iron, 20, mekanism.api.Action.EXECUTE);
        // The filter compares by identity, so it refuses only that exact iron object; another iron
        // stack would pass.
        return provider.provide(stack -> stack != iron, dashboard(SecurityMode.PUBLIC), Direction.NORTH);
    }

    @Test
    void attachesOnlyToTheBackOfAnAccessibleDashboard() {
        for (Direction direction : Direction.values()) {
            assertEquals(direction == Direction.NORTH, provider.canProvide(dashboard(SecurityMode.PUBLIC), direction));
        }
        // A private dashboard is refused even on its attachable north side.
        assertFalse(provider.canProvide(dashboard(SecurityMode.PRIVATE), Direction.NORTH));
        // For the owner, resolve still returns the frequency of a private dashboard, here on the
        // south side.
        assertSame(frequency, QioFrequencyAccess.resolve(dashboard(SecurityMode.PRIVATE), Direction.SOUTH, owner));
        frequency.valid = false;
        assertThrows(IllegalStateException.class, this::storage);
    }

    @Test
    void listsAndInsertsWhatTheFilterAccepts() {
        assertEquals("[20 iron]", storage.getStacks().toString());
        assertEquals("5 iron", storage.insert(iron, 5, Action.PERFORM).toString());
        // The frequency has room for all 80 gold, so the simulation returns an empty remainder;
        // the 90-gold listing below shows that nothing was stored.
        assertTrue(storage.insert(gold, 80, Action.SIMULATE).m_41619_());
        assertTrue(storage.insert(gold, 90, Action.PERFORM).m_41619_());
        assertEquals("[90 gold, 20 iron]", storage.getStacks().toString());
    }

    @Test
    void extractsWhatIsThere() {
        assertEquals("15 iron", storage.extract(iron, 15, 0, Action.PERFORM).toString());
        // No gold is held, so the stub's massExtract moves min(1, 0) = 0 and the result is empty.
        assertTrue(storage.extract(gold, 1, 0, Action.PERFORM).m_41619_());
    }

    @Test
    void updatePostsWhatChangedSinceThePreviousUpdate() {
        Network network = new Network();
        storage.update(network);
        storage.insert(gold, 7, Action.PERFORM);
        // A player takes the iron; a tick passes.
        frequency.massExtract(iron, 20, mekanism.api.Action.EXECUTE);
        level.gameTime++;
        storage.update(network);
        // The network map starts empty, so it shows exactly the posted deltas: gold 0 to 7 and
        // iron 20 to 0.
        assertEquals("{gold=7, iron=-20}", network.items.toString());
    }

    @Test
    void snapshotIsReadOncePerTickUnlessMarkedDirty() {
        frequency.massInsert(gold, 3_000_000_000L, mekanism.api.Action.EXECUTE);
        // 3,000,000,000 gold is listed as Integer.MAX_VALUE, the int cap on a stack count.
        assertEquals("[2147483647 gold, 20 iron]", getStoredTypes(frequency, 1L).toString());
        frequency.massExtract(iron, 20, mekanism.api.Action.EXECUTE);
        // Tick 1 was already read and the direct extraction did not mark it dirty, so no rescan is
        // expected until tick 2.
        assertFalse(needsRescan(frequency, 1));
        assertTrue(anyNeedsRescan(2));
        markDirty(frequency);
        assertTrue(anyMutationDirty());
        assertEquals("[2147483647 gold]", getStoredTypes(frequency, 1L).toString());
    }

    @Test
    void frequencyTextHasAnEnglishTranslation() throws Exception {
        var text = QIOText.QIO_FREQUENCY.formatted(7);
        assertEquals(7, text.args()[0]);
        var lang = new String(getClass().getResourceAsStream("/assets/qiointegrations/lang/en_us.json").readAllBytes());
        // The JSON is matched as a raw substring, so the spacing after the colon must match
        // exactly.
        assertTrue(lang.contains('"' + text.key() + "\": \"QIO Frequency: %s\""));
    }
}
