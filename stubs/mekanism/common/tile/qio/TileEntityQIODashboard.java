// Stand-in for Mekanism.
package mekanism.common.tile.qio;

import java.util.UUID;

import mekanism.api.inventory.qio.IQIOComponent;
import mekanism.api.inventory.qio.IQIOFrequency;
import mekanism.api.security.SecurityMode;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityQIODashboard extends BlockEntity implements IQIOComponent {
    public final UUID owner;
    public final SecurityMode mode;
    private final IQIOFrequency frequency;

    /**
     * Mekanism reads these from frequency and security components; here they are fixed.
     */
    public TileEntityQIODashboard(Level level, BlockState state, IQIOFrequency frequency, UUID owner,
            SecurityMode mode) {
        super(level, state);
        this.frequency = frequency;
        this.owner = owner;
        this.mode = mode;
    }

    public IQIOFrequency getQIOFrequency() {
        return frequency;
    }
}
