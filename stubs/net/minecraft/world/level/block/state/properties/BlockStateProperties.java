// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public interface BlockStateProperties {
    Property<Direction> f_61372_ = new Property<>();
}
