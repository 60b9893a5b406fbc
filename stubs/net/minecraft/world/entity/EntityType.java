// Stand-in for Minecraft.
package net.minecraft.world.entity;

public record EntityType(String id) {
    public String m_20675_() {
        return "entity." + id.replace(':', '.');
    }
}
