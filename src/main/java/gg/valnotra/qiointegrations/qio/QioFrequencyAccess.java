package gg.valnotra.qiointegrations.qio;

import gg.valnotra.qiointegrations.QioPlatform;

import java.util.UUID;

import mekanism.api.inventory.qio.IQIOComponent;
import mekanism.api.inventory.qio.IQIOFrequency;
import mekanism.api.security.ISecurityUtils;
import mekanism.api.security.SecurityMode;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves the QIO frequency of a dashboard, respecting the side it is queried
 * from and Mekanism security.
 */
public final class QioFrequencyAccess {
    private QioFrequencyAccess() {
    }

    /**
     * Returns the dashboard's valid QIO frequency when queried from the side
     * opposite its facing and the owner may access it; null otherwise. A null
     * queried side never grants access.
     */
    @Nullable
    public static IQIOFrequency resolve(BlockEntity blockEntity, @Nullable Direction queriedSide, @Nullable UUID owner) {
        // Both checks must pass; the pattern binds qio for the frequency lookup below.
        if (!QioPlatform.isQioDashboard(blockEntity) || !(blockEntity instanceof IQIOComponent qio)) {
            return null;
        }
        // Checked before the block state is read, so a sideless query is refused outright.
        if (queriedSide == null) {
            return null;
        }
        Direction externalFace = blockEntity.m_58900_().m_61143_(BlockStateProperties.f_61372_).m_122424_();
        // Any face other than the computed external one is refused, even on a valid dashboard.
        if (externalFace != queriedSide) {
            return null;
        }

        IQIOFrequency frequency = qio.getQIOFrequency();
        // An unset or invalid frequency is handled the same as denied access.
        if (frequency == null || !frequency.isValid()) {
            return null;
        }
        ISecurityUtils security = ISecurityUtils.INSTANCE;
        SecurityMode mode = security.getSecurityMode(blockEntity, blockEntity.m_58904_().m_5776_());
        // Public dashboards skip the owner check; otherwise canAccess decides, with owner passed
        // as given, possibly null.
        if (mode != SecurityMode.PUBLIC && !security.canAccess(owner, blockEntity, blockEntity.m_58904_().m_5776_())) {
            return null;
        }
        return frequency;
    }

}
