// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    /**
     * Enchantments are a plain map here; the game keeps them in the stack's tag.
     */
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
}
