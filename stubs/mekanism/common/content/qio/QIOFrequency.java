// Stand-in for Mekanism.
package mekanism.common.content.qio;

import java.util.TreeMap;
import java.util.function.ObjLongConsumer;

import mekanism.api.Action;
import mekanism.api.inventory.IHashedItem;
import mekanism.api.inventory.qio.IQIOFrequency;

import net.minecraft.world.item.ItemStack;

public class QIOFrequency implements IQIOFrequency {
    public boolean valid = true;
    private final long capacity;
    private final TreeMap<String, Long> counts = new TreeMap<>();

    public QIOFrequency(long capacity) {
        this.capacity = capacity;
    }

    private record HashedItem(String item) implements IHashedItem {
        public ItemStack getInternalStack() {
            return new ItemStack(item, 1);
        }
    }

    public boolean isValid() {
        return valid;
    }

    public void forAllHashedStored(ObjLongConsumer<IHashedItem> consumer) {
        counts.forEach((item, count) -> consumer.accept(new HashedItem(item), count));
    }

    public long massInsert(ItemStack type, long amount, Action action) {
        // Capacity is one total item count with no limit on types; Mekanism's QIO capacity comes
        // from its drives, which also limit item types.
        long free = capacity - counts.values().stream().mapToLong(Long::longValue).sum();
        return move(type.m_41720_(), Math.min(amount, free), 1, action);
    }

    public long massExtract(ItemStack type, long amount, Action action) {
        return move(type.m_41720_(), Math.min(amount, counts.getOrDefault(type.m_41720_(), 0L)), -1, action);
    }

    private long move(String item, long amount, long sign, Action action) {
        if (amount > 0 && action.execute()) {
            counts.merge(item, sign * amount, (had, change) -> had + change == 0 ? null : had + change);
        }
        return Math.max(amount, 0);
    }
}
