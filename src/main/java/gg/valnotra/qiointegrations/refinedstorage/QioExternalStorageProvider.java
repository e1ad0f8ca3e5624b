/*
 * Lets Refined Storage use a Mekanism QIO dashboard as external item storage. canProvide and
 * provide resolve the dashboard's frequency the same way, through QioFrequencyAccess with
 * direction.m_122424_() as the queried side and a null owner. provide then wraps that frequency in
 * a QioExternalStorage tied to the block entity's level.
 */
package gg.valnotra.qiointegrations.refinedstorage;

import com.refinedmods.refinedstorage.api.network.node.INetworkNode;
import com.refinedmods.refinedstorage.api.storage.IStorageProvider;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorage;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorageContext;
import com.refinedmods.refinedstorage.api.storage.externalstorage.IExternalStorageProvider;
import com.refinedmods.refinedstorage.util.NetworkUtils;

import gg.valnotra.qiointegrations.QioPlatform;
import gg.valnotra.qiointegrations.qio.QioFrequencyAccess;

import javax.annotation.Nonnull;

import mekanism.api.inventory.qio.IQIOFrequency;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class QioExternalStorageProvider implements IExternalStorageProvider<ItemStack> {

    @Override
    public boolean canProvide(BlockEntity blockEntity, Direction direction) {
        INetworkNode networkNode = NetworkUtils.getNodeFromBlockEntity(blockEntity);
        // Refuses block entities whose Refined Storage node is already a storage provider.
        if (networkNode instanceof IStorageProvider) {
            return false;
        }

        if (!QioPlatform.isQioDashboard(blockEntity)) {
            return false;
        }

        // Runs the same resolution that provide repeats, so provide normally finds a frequency.
        if (QioFrequencyAccess.resolve(blockEntity, direction.m_122424_(), null) == null) {
            return false;
        }

        return true;
    }

    @Nonnull
    @Override
    public IExternalStorage<ItemStack> provide(IExternalStorageContext ctx, BlockEntity blockEntity,
                                                Direction direction) {
        IQIOFrequency frequency = QioFrequencyAccess.resolve(blockEntity, direction.m_122424_(), null);
        if (frequency == null) {
            // Thrown when resolution fails even though canProvide passed, for instance if the
            // frequency became invalid in between.
            throw new IllegalStateException("QIO frequency unavailable for external storage");
        }
        return new QioExternalStorage(ctx, frequency, blockEntity.m_58904_());
    }

    @Override
    public int getPriority() {
        // Constant priority reported to Refined Storage for this provider.
        return 10;
    }
}
