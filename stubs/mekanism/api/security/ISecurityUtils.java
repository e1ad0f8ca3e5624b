// Stand-in for Mekanism.
package mekanism.api.security;

import java.util.UUID;

import mekanism.common.tile.qio.TileEntityQIODashboard;

public interface ISecurityUtils {
    ISecurityUtils INSTANCE = new ISecurityUtils() {
    };

    default SecurityMode getSecurityMode(Object provider, boolean isClient) {
        return ((TileEntityQIODashboard) provider).mode;
    }

    /**
     * TRUSTED counts as private here; Mekanism also admits trusted players.
     */
    default boolean canAccess(UUID player, Object provider, boolean isClient) {
        return getSecurityMode(provider, isClient) == SecurityMode.PUBLIC
                || ((TileEntityQIODashboard) provider).owner.equals(player);
    }
}
