// Stand-in for the dedicated server.
package net.minecraft.server;

import melnolia.miss.Melnolia;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Main {
    /**
     * Unlike the game's server main, this starts no server; it loads the mod and replays each
     * argument, where attacker:target hits for 2 and dodge=N gives the player dodge-N chest armor.
     */
    public static void main(String[] args) {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        new Melnolia();
        Level level = new Level(false);
        Player player = new Player(level);
        for (String arg : args) {
            String[] names = arg.split("[:=]");
            if (names[0].equals("dodge")) {
                ItemStack armor = new ItemStack();
                armor.enchantments.put(Melnolia.DODGE_ENCHANTMENT.get(), Integer.parseInt(names[1]));
                player.equipment.put(EquipmentSlot.CHEST, armor);
                continue;
            }
            LivingEntity target = entity(names[1], level, player);
            boolean hit = target.hurt(new DamageSource(entity(names[0], level, player)), 2);
            System.out.println(arg + ": " + (hit ? "hit, health " + target.m_21223_() : "cancelled"));
        }
    }

    private static LivingEntity entity(String name, Level level, Player player) {
        return name.equals("player") ? player : new LivingEntity(new EntityType("minecraft:" + name), level);
    }
}
