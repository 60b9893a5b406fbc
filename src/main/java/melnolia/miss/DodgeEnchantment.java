/*
 * Defines the enchantment registered as dodge on the four armour slots; its overrides fix the
 * level cap, two level-based numbers and two flags.
 */
package melnolia.miss;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DodgeEnchantment extends Enchantment {
    protected DodgeEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    @Override
    public int m_6586_() {
        return 2; // 最大等级
    }

    @Override
    public int m_6183_(int level) {
        return 10 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        // Always 15 above m_6183_: level 1 gives 10 and 25, and level 2 gives 20 and 35.
        return this.m_6183_(level) + 15;
    }

    @Override
    public boolean m_6591_() {
        return true; // 仅限宝藏附魔
    }

    @Override
    public boolean m_6592_() {
        return false; // 不会被随机获得
    }
}
