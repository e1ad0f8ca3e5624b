// Stand-in for Mekanism.
package mekanism.api.inventory;

import net.minecraft.world.item.ItemStack;

public interface IHashedItem {
    ItemStack getInternalStack();
}
