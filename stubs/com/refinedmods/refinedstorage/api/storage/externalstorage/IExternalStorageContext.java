// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.externalstorage;

import net.minecraft.world.item.ItemStack;

public interface IExternalStorageContext {
    boolean acceptsItem(ItemStack stack);
}
