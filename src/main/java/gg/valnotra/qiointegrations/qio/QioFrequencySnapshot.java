/*
 * Builds and caches unmodifiable lists of each QIO frequency's stored item types and counts,
 * guarded by the class lock. A snapshot is keyed by a tick value and a per-frequency mutation
 * counter. markDirty raises the counter and drops the cached list, so the next read walks the
 * frequency again. beginTick sets the tick used when callers pass no game time, and the
 * needsRescan checks let callers test for pending work without building a snapshot. Both maps are
 * weak, so frequencies not referenced elsewhere drop out.
 */
package gg.valnotra.qiointegrations.qio;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.ObjLongConsumer;

import javax.annotation.Nullable;

import mekanism.api.inventory.IHashedItem;
import mekanism.api.inventory.qio.IQIOFrequency;

import net.minecraft.world.item.ItemStack;

/**
 * Immutable snapshots of the items stored in QIO frequencies, cached per tick
 * and per mutation version so a frequency is walked at most once per tick
 * unless it changes.
 */
public final class QioFrequencySnapshot {
    private record StoredEntry(IHashedItem type, long count) {}
    private record Entry(long gameTime, long mutationVersion, List<StoredEntry> stored) {}

    /**
     * Holds the last snapshot per frequency, which is reused while both its tick and its mutation
     * version still match.
     */
    private static final Map<IQIOFrequency, Entry> CACHE = new WeakHashMap<>();
    /**
     * Counts markDirty calls per frequency; a frequency that was never marked reads as version 0.
     */
    private static final Map<IQIOFrequency, Long> MUTATION_VERSION = new WeakHashMap<>();
    /**
     * Written without the lock, so volatile makes a new tick visible to all threads; until
     * beginTick runs, the fallback tick is Long.MIN_VALUE.
     */
    private static volatile long currentGameTime = Long.MIN_VALUE;

    private QioFrequencySnapshot() {
    }

    /**
     * Must run each tick before reads that pass a null game time, or those reads keep matching the
     * previous tick's cache key.
     */
    public static void beginTick(long gameTime) {
        currentGameTime = gameTime;
    }

    /** Records a change to the frequency's stored items and drops its cached snapshot. */
    public static void markDirty(IQIOFrequency frequency) {
        synchronized (QioFrequencySnapshot.class) {
            // The first mark stores 1, so it differs from the default 0 recorded by any earlier
            // uncached read.
            MUTATION_VERSION.merge(frequency, 1L, Long::sum);
            CACHE.remove(frequency);
        }
    }

    /** True the first time a frequency is read in this tick, or after its list changed. */
    public static boolean needsRescan(IQIOFrequency frequency, long gameTime) {
        synchronized (QioFrequencySnapshot.class) {
            long version = MUTATION_VERSION.getOrDefault(frequency, 0L);
            Entry entry = CACHE.get(frequency);
            // For example, an entry cached at tick 100 with version 2 is stale at tick 101, and
            // also at tick 100 once markDirty raises the version to 3.
            return entry == null || entry.gameTime() != gameTime || entry.mutationVersion() != version;
        }
    }

    /** True when any known frequency or cached snapshot is stale for the given tick. */
    public static boolean anyNeedsRescan(long gameTime) {
        synchronized (QioFrequencySnapshot.class) {
            // The nested needsRescan call re-enters the same monitor, which works because Java
            // locks are reentrant.
            for (IQIOFrequency frequency : MUTATION_VERSION.keySet()) {
                if (needsRescan(frequency, gameTime)) {
                    return true;
                }
            }
            // Covers frequencies that were cached but never marked dirty, since those never appear
            // in MUTATION_VERSION.
            for (Map.Entry<IQIOFrequency, Entry> entry : CACHE.entrySet()) {
                if (entry.getValue().gameTime() != gameTime) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when some frequency changed since its snapshot was taken. */
    public static boolean anyMutationDirty() {
        synchronized (QioFrequencySnapshot.class) {
            // Ignores tick age: only a missing snapshot or a version mismatch counts as dirty.
            for (Map.Entry<IQIOFrequency, Long> mutation : MUTATION_VERSION.entrySet()) {
                Entry entry = CACHE.get(mutation.getKey());
                if (entry == null || entry.mutationVersion() != mutation.getValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns one stack per stored type, built from the type's internal stack through m_41777_
     * with the clamped count passed to m_41764_.
     */
    public static List<ItemStack> getStoredTypes(IQIOFrequency frequency, @Nullable Long gameTime) {
        return snapshot(frequency, gameTime)
                .stream()
                .map(stored -> {
                    ItemStack stack = stored.type().getInternalStack().m_41777_();
                    // A count of 3,000,000,000 is clamped to 2,147,483,647, so toIntExact cannot
                    // throw.
                    stack.m_41764_(Math.toIntExact(Math.min(stored.count(), Integer.MAX_VALUE)));
                    return stack;
                })
                .toList();
    }

    /**
     * Passes each type with its full long count, without clamping, in the order forAllHashedStored
     * reported them.
     */
    public static void forAllStored(IQIOFrequency frequency, @Nullable Long gameTime,
            ObjLongConsumer<IHashedItem> consumer) {
        for (StoredEntry stored : snapshot(frequency, gameTime)) {
            if (stored.count() > 0L) {
                consumer.accept(stored.type(), stored.count());
            }
        }
    }

    private static List<StoredEntry> snapshot(IQIOFrequency frequency, @Nullable Long gameTime) {
        synchronized (QioFrequencySnapshot.class) {
            long version = MUTATION_VERSION.getOrDefault(frequency, 0L);
            // A null game time falls back to the tick set by beginTick.
            long tickKey = gameTime != null ? gameTime : currentGameTime;
            Entry entry = CACHE.get(frequency);
            if (entry != null && entry.mutationVersion() == version && entry.gameTime() == tickKey) {
                return entry.stored();
            }

            List<StoredEntry> stored = new ArrayList<>();
            frequency.forAllHashedStored((type, count) -> {
                // Drops zero or negative counts and types whose internal stack reports m_41619_ as
                // true.
                if (count > 0L && !type.getInternalStack().m_41619_()) {
                    stored.add(new StoredEntry(type, count));
                }
            });
            // The lock stays held while the frequency is walked, and the unmodifiable copy lets
            // every caller share one list.
            List<StoredEntry> cached = List.copyOf(stored);
            CACHE.put(frequency, new Entry(tickKey, version, cached));
            return cached;
        }
    }
}
