// Stand-in for Mekanism.
package mekanism.api.inventory.qio;

import java.util.function.ObjLongConsumer;

import mekanism.api.Action;
import mekanism.api.inventory.IHashedItem;

import net.minecraft.world.item.ItemStack;

public interface IQIOFrequency {
    boolean isValid();

    void forAllHashedStored(ObjLongConsumer<IHashedItem> consumer);

    long massInsert(ItemStack type, long amount, Action action);

    long massExtract(ItemStack type, long amount, Action action);
}
