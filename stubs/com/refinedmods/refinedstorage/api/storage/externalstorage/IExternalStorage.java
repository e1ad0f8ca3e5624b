// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.externalstorage;

import com.refinedmods.refinedstorage.api.network.INetwork;
import com.refinedmods.refinedstorage.api.util.Action;

import java.util.Collection;

public interface IExternalStorage<T> {
    Collection<T> getStacks();

    T insert(T stack, int size, Action action);

    T extract(T stack, int size, int flags, Action action);

    void update(INetwork network);
}
