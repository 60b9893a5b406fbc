// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level) {
        super(new EntityType("minecraft:player"), level);
    }

    /**
     * Prints the key and ignores actionBar, where the game displays the message to the player.
     */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println("[message] " + message.key());
    }
}
