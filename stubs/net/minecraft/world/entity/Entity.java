// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    public final Level f_19853_;
    private final EntityType type;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType m_6095_() {
        return type;
    }

    /**
     * This is always (0, 64, 0) here, unlike in Minecraft.
     */
    public BlockPos m_20183_() {
        return new BlockPos(0, 64, 0);
    }
}
