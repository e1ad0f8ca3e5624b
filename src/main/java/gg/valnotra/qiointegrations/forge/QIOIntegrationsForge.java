/*
 * Forge mod entry point: its constructor registers a QIO external storage provider for item
 * storage with Refined Storage's API, so QIO dashboards can be attached as external storage.
 */
package gg.valnotra.qiointegrations.forge;

import com.refinedmods.refinedstorage.api.storage.StorageType;
import com.refinedmods.refinedstorage.apiimpl.API;

import gg.valnotra.qiointegrations.QIOIntegrationsMod;
import gg.valnotra.qiointegrations.refinedstorage.QioExternalStorageProvider;

import net.minecraftforge.fml.common.Mod;

@Mod(QIOIntegrationsMod.ID)
public final class QIOIntegrationsForge {
    public QIOIntegrationsForge() {
        API.instance().addExternalStorageProvider(StorageType.ITEM, new QioExternalStorageProvider());
    }
}
