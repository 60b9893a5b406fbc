/*
 * Registers the dodge enchantment and hooks into attack events on the server. When a player hits a
 * mob, the mob's name is looked up in the loaded config and the attack may be cancelled by that
 * chance. When a living mob hits a player, the highest dodge level on the player's armour gives a
 * 10% chance per level to cancel it. A cancelled hit sends the player a translatable message and
 * plays a sound at the target. The static config is filled once in the constructor and read on
 * each player attack.
 */
package melnolia.miss;

import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("melnolia")
public class Melnolia {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * One generator shared by both the miss and the dodge rolls.
     */
    private final Random random = new Random();
    public static Properties config;
    /**
     * Weak keys let entities be collected once nothing else holds them; each value is the target's
     * m_21223_ value taken at the time of the attack.
     */
    private final Map<LivingEntity, Float> heal = new WeakHashMap<>();

    // 注册附魔
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "melnolia");

    public final static RegistryObject<DodgeEnchantment> DODGE_ENCHANTMENT = ENCHANTMENTS.register("dodge",
            () -> new DodgeEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR,
                    EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET));

    public Melnolia() {
        // Subscribes this instance to game events such as LivingAttackEvent; the enchantment
        // register goes on the mod bus instead, so the entry is created during registration.
        MinecraftForge.EVENT_BUS.register(this);
        ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());

        config = Config.loadConfig();

        LOGGER.info("Melnolia loaded (server-safe)");
    }

    /**
     * Highest priority lets a cancellation happen before handlers at lower priorities see the
     * attack.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingAttack(LivingAttackEvent event) {
        LivingEntity target = event.getEntity();
        Entity source = event.getSource().m_7639_();
        Level level = target.f_19853_;

        // 仅在服务器端执行
        if (level.m_5776_()) return;

        // 玩家攻击其他生物的逻辑
        if (source instanceof Player player) {
            handlePlayerAttack(player, target, level, event);
        }
        // 其他生物攻击玩家的逻辑
        else if (target instanceof Player player && source instanceof LivingEntity) {
            handleMobAttack(player, target, level, event);
        }
    }

    private void handlePlayerAttack(Player player, LivingEntity target, Level level, LivingAttackEvent event) {
        // The last dot-separated segment becomes the config key, e.g. a string ending in .zombie
        // gives zombie, matching a default entry.
        String entityName = target.m_6095_().m_20675_().toLowerCase();
        String[] parts = entityName.split("\\.");
        String mobName = parts[parts.length - 1];

        if (config.containsKey(mobName)) {
            double mobMissProbability = 0;
            try {
                mobMissProbability = Double.parseDouble(config.getProperty(mobName));
            } catch (NumberFormatException ignored) {
            }
            boolean shouldMiss = random.nextDouble() < mobMissProbability;

            if (shouldMiss) {
                event.setCanceled(true);
                showMissMessage(player, level, target, "miss");
            } else {
                heal.put(target, target.m_21223_());
            }
        } else {
            heal.put(target, target.m_21223_());
        }
    }

    private void handleMobAttack(Player player, LivingEntity target, Level level, LivingAttackEvent event) {
        int dodgeLevel = getDodgeEnchantmentLevel(player);

        if (dodgeLevel > 0) {
            // Level 1 gives 0.1 and level 2 gives 0.2; levels on separate pieces do not add up,
            // and only the highest one counts.
            double dodgeProbability = dodgeLevel * 0.1;
            boolean shouldDodge = random.nextDouble() < dodgeProbability;

            if (shouldDodge) {
                event.setCanceled(true);
                showMissMessage(player, level, target, "dodge");
            }
        }
    }

    private int getDodgeEnchantmentLevel(Player player) {
        int maxLevel = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack stack = player.m_6844_(slot);
                int level = EnchantmentHelper.getTagEnchantmentLevel(DODGE_ENCHANTMENT.get(), stack);
                if (level > maxLevel) {
                    maxLevel = level;
                }
            }
        }
        return maxLevel;
    }

    private void showMissMessage(Player player, Level level, LivingEntity target, String translationKey) {
        player.m_5661_(Component.m_237115_(translationKey), true);
        heal.put(target, target.m_21223_());
        // The sound plays at the target's position, not the player's.
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_12315_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
