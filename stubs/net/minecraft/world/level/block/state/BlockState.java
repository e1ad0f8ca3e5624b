// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Map<Property<?>, Object> values) {
    /**
     * A missing property gives null here; Minecraft throws.
     */
    public <T> T m_61143_(Property<T> property) {
        return (T) values.get(property);
    }
}
