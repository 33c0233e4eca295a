/*
 * Checks ability, save, skill, hit point and spell slot rules on an Elf Cleric that character
 * builds at a chosen class level. The class carries slot lists for levels 1 and 3. Each built
 * player gets ten empty spell slot entries, indexes 0 to 9.
 */
package io.vokal.d20.core.model

import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    /**
     * Saves are Wisdom and Charisma; level 3's "3, 4, 2" holds 4 at index 1, the count
     * slotsForLevel returns below.
     */
    private val cleric = PlayerClass("Cleric", false, "Cleric", 8, "Wisdom, Charisma", "Wisdom",
            RealmList<AutoLevel>().apply { add(AutoLevel("", "1", "3, 2", RealmList())); add(AutoLevel("", "3", "3, 4, 2", RealmList())) })

    private fun character(level: Int) = Player.newPlayer().apply {
        // The race adds "Dex 2", so Dex 14 reads as 16, giving a +3 bonus.
        str = 9; dex = 14; con = 14; wis = 15
        race = Race("Elf", false, "Elf", "M", 30, "Dex 2", "Perception", RealmList(), RealmList())
        classes.add(MultiClass(cleric, level))
        for (i in 0..9) spellSlots.add(SpellSlot(0))
    }

    @Test
    fun abilityScoresSavesAndProficiency() {
        val player = character(1)
        assertEquals(-1, abilityBonus(9))
        assertEquals(16, dex(player))
        assertEquals("+3", player.formatAbilityBonus(DEX, false))
        assertEquals("-1", player.formatAbilityBonus(STR, false))
        assertTrue(player.hasSave(WIS))
        assertFalse(hasSave(player, DEX))
        // Wisdom 15 gives +2, and the save adds the level 1 proficiency of 2, making +4.
        assertEquals("+4", player.formatAbilityBonus(WIS, player.hasSave(WIS)))
        // Proficiency rises at class levels 5, 9 and 17: 2, then 3, 4 and 6.
        assertEquals(listOf(2, 3, 4, 6), listOf(1, 5, 9, 17).map { proficiencyBonus(character(it)) })
        // 12 is 8 plus proficiency 2 plus the Wisdom bonus 2.
        assertEquals(12, player.spellDC(WIS))
    }

    @Test
    fun skillsCountProficiencyAndExpertise() {
        val player = character(1)
        // The player is not proficient in Stealth, so it is Dex's +3 alone.
        assertEquals(3, player.skillScore("Stealth"))
        // The race's "Perception" entry makes that skill proficient once setImplicitProficiency
        // applies it.
        assertTrue(player.checkImplicitProficiency("Perception"))
        player.setImplicitProficiency()
        assertEquals(10 + 2 + 2, passivePerception(player))
        player.skills.first { it.name == "Perception" }.expertise = true
        // Expertise doubles the proficiency part from 2 to 4.
        assertEquals(10 + 2 + 4, passivePerception(player))
    }

    @Test
    fun hitPointsHealToTheMaximumAndDamageTakesTemporaryFirst() {
        val player = character(3).apply { max_hp = 20; hp = 15 }
        // Healing stops at max_hp: 15 + 10 gives 20, not 25.
        heal(player, 10)
        assertEquals(20, player.hp)
        healTemp(player, 5)
        // The 5 temporary points take the first 5 of 8 damage, and the other 3 come off hp: 20 - 3
        // = 17.
        takeDamage(player, 8)
        assertEquals(0, player.temp_hp)
        assertEquals(17, player.hp)
        // Damage beyond the remaining hp leaves 0, not a negative value.
        takeDamage(player, 40)
        assertEquals(0, player.hp)
    }

    @Test
    fun spellSlotsAreSpentAndRegainedWithinTheClassTable() {
        val player = character(3)
        assertEquals(4, slotsForLevel(player, 1))
        player.spellSlots[1].available = 1
        player.spendSlotForLevel(1)
        // Two spends starting from 1 stop at 0.
        player.spendSlotForLevel(1)
        assertEquals(0, player.spellSlots[1].available)
        // Six gains starting from 0 stop at the table's 4 first-level slots for class level 3.
        repeat(6) { player.gainSlotForLevel(1) }
        assertEquals(4, player.spellSlots[1].available)
    }
}
