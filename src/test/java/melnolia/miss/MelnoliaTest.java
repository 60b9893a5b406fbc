/*
 * Exercises the mod against the stub game. In the stub, hurt posts a LivingAttackEvent on the
 * shared Forge bus and returns false only when a listener cancels that event. The mod is
 * constructed once. Each test then resets the static config map to fixed chances and captures
 * standard output, which the tests search for "miss" and "dodge".
 */
package melnolia.miss;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MelnoliaTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Level level = new Level(false);
    private final Player player = new Player(level);

    @BeforeAll
    static void loadMod() {
        new Melnolia();
    }

    @BeforeEach
    void setUp() {
        System.setOut(new PrintStream(out));
        // Clearing first leaves exactly these three chances, whatever an earlier test left in the
        // static map.
        Melnolia.config.clear();
        Melnolia.config.putAll(Map.of("zombie", "1", "cow", "0", "husk", "x"));
    }

    private LivingEntity mob(String type, Level level) {
        return new LivingEntity(new EntityType("minecraft:" + type), level);
    }

    @Test
    void configWritesDefaultsThenReadsEdits() throws Exception {
        Path file = Path.of("config/melnolia.properties");
        Files.deleteIfExists(file);
        Map<String, String> defaults = Map.of("zombie", "0.2", "skeleton", "0.2", "creeper", "0.1", "spider", "0.15");
        assertEquals(defaults, Config.loadConfig());
        assertEquals(defaults, Config.loadConfig()); // read back from the written file
        // The edited file replaces the defaults rather than merging with them, so only zombie
        // remains.
        Files.writeString(file, "zombie=1\n");
        assertEquals(Map.of("zombie", "1"), Config.loadConfig());
    }

    @Test
    void dodgeEnchantmentIsRegistered() {
        var dodge = ForgeRegistries.ENCHANTMENTS.get("melnolia:dodge");
        // Each expected value differs from the stub Enchantment's default, for example m_6183_(1)
        // = 1 + 1 * 10 = 11, so the dodge enchantment must override all seven methods.
        assertEquals(List.of(2, 10, 25, 20, 35, true, false), List.of(dodge.m_6586_(), dodge.m_6183_(1),
                dodge.m_6175_(1), dodge.m_6183_(2), dodge.m_6175_(2), dodge.m_6591_(), dodge.m_6592_()));
    }

    @Test
    void playerAttackMissesByMobChance() {
        // Expects chance 1 to cancel the player's hit, while cow at 0, pig with no entry and husk
        // with the unparsable x all land.
        assertFalse(mob("zombie", level).hurt(new DamageSource(player), 2));
        assertTrue(out.toString().contains("miss"));
        assertTrue(mob("cow", level).hurt(new DamageSource(player), 2));
        assertTrue(mob("pig", level).hurt(new DamageSource(player), 2));
        assertTrue(mob("husk", level).hurt(new DamageSource(player), 2));
    }

    @Test
    void dodgeCountsOnArmorOnly() {
        ItemStack stack = new ItemStack();
        stack.enchantments.put(Melnolia.DODGE_ENCHANTMENT.get(), 10);
        player.equipment.put(EquipmentSlot.MAINHAND, stack);
        // At level 10 the stack does nothing in the main hand, but once it also sits in FEET the
        // zombie's hit is cancelled.
        assertTrue(player.hurt(new DamageSource(mob("zombie", level)), 2));
        player.equipment.put(EquipmentSlot.FEET, stack);
        assertFalse(player.hurt(new DamageSource(mob("zombie", level)), 2));
        assertTrue(out.toString().contains("dodge"));
    }

    @Test
    void clientSideAndSourcelessDamageAreLeftAlone() {
        // Neither a client-side level nor a source without an entity gets cancelled, despite
        // zombie's chance of 1.
        Level client = new Level(true);
        assertTrue(mob("zombie", client).hurt(new DamageSource(new Player(client)), 2));
        assertTrue(mob("zombie", level).hurt(new DamageSource(null), 2));
    }
}
