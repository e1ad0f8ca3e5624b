// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.cache;

public interface IStorageCache<T> {
    void add(T stack, int size, boolean rebuilding, boolean batched);

    void remove(T stack, int size, boolean batched);
}
