/*
 * Exposes a Mekanism QIO frequency to Refined Storage as item external storage. Listing and update
 * read through QioFrequencySnapshot, keyed by the level's game time. Insert and extract map
 * Refined Storage's action onto Mekanism's and move items on the frequency, marking the snapshot
 * dirty after a real move. Update diffs the current counts against the previous update's counts
 * and posts the deltas to the network's item cache.
 */
package gg.valnotra.qiointegrations.refinedstorage;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorage;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorageContext;
import com.refinedmods.refinedstorage.api.util.Action;

import gg.valnotra.qiointegrations.qio.QioFrequencySnapshot;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import mekanism.api.inventory.IHashedItem;
import mekanism.api.inventory.qio.IQIOFrequency;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class QioExternalStorage implements IExternalStorage<ItemStack> {
    private final IExternalStorageContext context;
    private final IQIOFrequency frequency;
    private final Level level;
    /**
     * Null until the first update, which therefore posts nothing; after that it holds the per-type
     * totals from the previous update.
     */
    private Map<IHashedItem, Long> lastCounts;

    public QioExternalStorage(IExternalStorageContext context, IQIOFrequency frequency, Level level) {
        this.context = context;
        this.frequency = frequency;
        this.level = level;
    }

    @Override
    public Collection<ItemStack> getStacks() {
        return QioFrequencySnapshot.getStoredTypes(frequency, gameTime());
    }

    @Override
    public ItemStack insert(ItemStack stack, int size, Action action) {
        // Returns what was not stored. A refused stack comes back whole and the frequency is not
        // touched; otherwise the result is size minus the amount moved, so 90 gold with room for
        // all of it gives an empty stack.
        return withCount(stack, context.acceptsItem(stack) ? size - move(stack, size, action, true) : size);
    }

    @Override
    public ItemStack extract(ItemStack stack, int size, int flags, Action action) {
        // Returns what was taken, capped by what is held: asking for 15 of 20 iron gives 15 iron,
        // and a type that is not held gives the empty stack.
        return withCount(stack, move(stack, size, action, false));
    }

    @Override
    public void update(INetwork network) {
        Map<IHashedItem, Long> counts = new HashMap<>();
        QioFrequencySnapshot.forAllStored(frequency, gameTime(), counts::put);
        if (lastCounts != null) {
            Map<IHashedItem, Long> changes = new HashMap<>(counts);
            // Subtracting the old counts gives positive entries for growth and negative ones for
            // shrinkage or for types that vanished: last {iron 20} and now {gold 7} give {gold 7,
            // iron -20}. Zero entries post nothing.
            lastCounts.forEach((type, count) -> changes.merge(type, -count, Long::sum));
            changes.forEach((type, change) -> {
                if (change > 0) {
                    network.getItemStorageCache().add(type.getInternalStack(), change.intValue(), false, false);
                } else if (change < 0) {
                    network.getItemStorageCache().remove(type.getInternalStack(), (int) -change, false);
                }
            });
        }
        lastCounts = counts;
    }

    private Long gameTime() {
        return level == null ? null : level.m_46467_();
    }

    private long move(ItemStack stack, int size, Action action, boolean insert) {
        mekanism.api.Action mode = action == Action.PERFORM ? mekanism.api.Action.EXECUTE : mekanism.api.Action.SIMULATE;
        long moved = insert ? frequency.massInsert(stack, size, mode) : frequency.massExtract(stack, size, mode);
        // So a read in the same tick walks the frequency again.
        if (mode.execute() && moved > 0) {
            QioFrequencySnapshot.markDirty(frequency);
        }
        return moved;
    }

    private static ItemStack withCount(ItemStack prototype, long count) {
        // Empty results share one constant. Otherwise the result is a copy, so the caller's
        // prototype keeps its own count.
        if (count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = prototype.m_41777_();
        stack.m_41764_((int) count);
        return stack;
    }
}
