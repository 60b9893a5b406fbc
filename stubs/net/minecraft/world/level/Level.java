// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * Prints rather than plays the sound; the excluded player, volume and pitch go unused.
     */
    public void m_5594_(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + pos);
    }
}
