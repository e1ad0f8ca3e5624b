// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.network.node;

public interface INetworkNode {
}
