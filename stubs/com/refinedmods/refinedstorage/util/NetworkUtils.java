// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.util;

import com.refinedmods.refinedstorage.api.network.node.INetworkNode;

import net.minecraft.world.level.block.entity.BlockEntity;

public final class NetworkUtils {
    public static INetworkNode getNodeFromBlockEntity(BlockEntity blockEntity) {
        // Refined Storage resolves nodes through a capability instead.
        return blockEntity instanceof INetworkNode node ? node : null;
    }
}
