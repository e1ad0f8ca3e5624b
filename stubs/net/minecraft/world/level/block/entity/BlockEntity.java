// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final Level level;
    private final BlockState state;

    /**
     * Minecraft's constructor takes type, position and state; the level is set later.
     */
    public BlockEntity(Level level, BlockState state) {
        this.level = level;
        this.state = state;
    }

    public BlockState m_58900_() {
        return state;
    }

    public Level m_58904_() {
        return level;
    }
}
