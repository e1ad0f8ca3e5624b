/*
 * Tells whether a block entity is a Mekanism QIO dashboard, by a plain instanceof check.
 */
package gg.valnotra.qiointegrations;

import mekanism.common.tile.qio.TileEntityQIODashboard;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class QioPlatform {
    private QioPlatform() {
    }

    public static boolean isQioDashboard(BlockEntity blockEntity) {
        return blockEntity instanceof TileEntityQIODashboard;
    }
}
