// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.apiimpl.network;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.storage.cache.IStorageCache;

import java.util.TreeMap;

import net.minecraft.world.item.ItemStack;

public class Network implements INetwork, IStorageCache<ItemStack> {
    public final TreeMap<String, Integer> items = new TreeMap<>();

    public IStorageCache<ItemStack> getItemStorageCache() {
        return this;
    }

    /**
     * Both flags are ignored, unlike Refined Storage's cache, which acts on them.
     */
    public void add(ItemStack stack, int size, boolean rebuilding, boolean batched) {
        items.merge(stack.m_41720_(), size, Integer::sum);
    }

    public void remove(ItemStack stack, int size, boolean batched) {
        items.merge(stack.m_41720_(), -size, Integer::sum);
    }
}
