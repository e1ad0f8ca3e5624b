// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.apiimpl;

import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorageProvider;

import java.util.LinkedHashSet;
import java.util.Set;

public final class API {
    private static final API INSTANCE = new API();
    private final Set<IExternalStorageProvider<?>> itemProviders = new LinkedHashSet<>();

    public static API instance() {
        return INSTANCE;
    }

    /**
     * The stub ignores the type; Refined Storage keeps providers per storage type.
     */
    public void addExternalStorageProvider(StorageType type, IExternalStorageProvider<?> provider) {
        itemProviders.add(provider);
    }

    public <T> Set<IExternalStorageProvider<T>> getExternalStorageProviders(StorageType type) {
        return (Set) itemProviders;
    }
}
