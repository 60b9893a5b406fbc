// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * A plain string here, whereas Minecraft's sound fields are not strings.
     */
    public static final String f_12315_ = "entity.player.attack.nodamage";
}
