// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.storage.externalstorage;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IExternalStorageProvider<T> {
    boolean canProvide(BlockEntity blockEntity, Direction direction);

    IExternalStorage<T> provide(IExternalStorageContext context, BlockEntity blockEntity, Direction direction);

    int getPriority();
}
