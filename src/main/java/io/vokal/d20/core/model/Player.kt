package io.vokal.d20.core.model

import android.util.Base64

const val STR = "str"
const val DEX = "dex"
const val CON = "con"
const val INT = "int"
const val WIS = "wis"
const val CHA = "cha"

/** The label an item's equipped field holds when it is not worn (the unequipped string). */
private const val UNEQUIPPED = "Unequipped"

/** Full ability names as PlayerClass.proficiency lists the saving throws. */
private val abilityNames = mapOf(STR to "Strength", DEX to "Dexterity", CON to "Constitution",
        INT to "Intelligence", WIS to "Wisdom", CHA to "Charisma")

/** The ability each skill of R.array.skill_names rests on, in that array's order. */
val skillAbilities = linkedMapOf("Acrobatics" to DEX, "Animal Handling" to WIS, "Arcana" to INT,
        "Athletics" to STR, "Deception" to CHA, "History" to INT, "Insight" to WIS,
        "Intimidation" to CHA, "Investigation" to INT, "Medicine" to WIS, "Nature" to INT,
        "Perception" to WIS, "Performance" to CHA, "Persuasion" to CHA, "Religion" to INT,
        "Sleight of Hand" to DEX, "Stealth" to DEX, "Survival" to WIS)

fun Int.abilityBonus(): Int = abilityBonus(this)

/** The racial bonus to an ability, read from Race.ability such as "Str 2, Cha 1". */
private fun Player.racialBonus(ability: String): Int = race?.ability.orEmpty().split(",")
        .map { it.trim().split(" ") }
        .filter { it.size == 2 && it[0].lowercase() == ability }
        .sumOf { it[1].toIntOrNull() ?: 0 }

/**
 * Null, blank and "Unequipped" all mean not worn; any other equipped text counts as worn.
 */
private fun Player.equippedItems(): List<Item> =
        items.filter { !it.equipped.isNullOrBlank() && it.equipped != UNEQUIPPED }

private fun Player.equippedSum(mod: (Item) -> Int): Int = equippedItems().sumOf(mod)

/** The effective score of an ability: the rolled score plus the race's bonus. */
fun Player.score(ability: String): Int = racialBonus(ability) + when (ability) {
    // Here str is the stored score; the top-level str(player) adds the racial bonus. With race
    // ability "Str 2, Cha 1" and stored cha 14, score(CHA) is 15.
    STR -> str
    DEX -> dex
    CON -> con
    INT -> int
    WIS -> wis
    CHA -> cha
    else -> 0
}

fun str(player: Player): Int = player.score(STR)
fun dex(player: Player): Int = player.score(DEX)
fun con(player: Player): Int = player.score(CON)
fun int_(player: Player): Int = player.score(INT)
fun wis(player: Player): Int = player.score(WIS)
fun cha(player: Player): Int = player.score(CHA)

/** Total character level over all classes. */
fun Player.level(): Int = classes.sumOf { it.level }

/** Proficiency bonus: (level - 1) / 4 + 2, plus the character's and equipped items' modifiers. */
fun proficiencyBonus(player: Player): Int =
        (player.level() - 1) / 4 + 2 + player.proficiency_mod + player.equippedSum { it.proficiencyMod() }

/** True when the first class grants a saving throw in the ability. */
fun hasSave(player: Player, ability: String): Boolean =
        player.classes.firstOrNull()?.cls?.proficiency.orEmpty().contains(abilityNames[ability] ?: ability, true)

/**
 * The signed bonus text ("+3", "0", "-1"): the ability modifier, plus proficiency and the equipped
 * items' save bonus when proficient; the spell-attack form adds the items' spell attack bonus.
 */
fun Player.formatAbilityBonus(ability: String, proficient: Boolean, spellAttack: Boolean = false, withItems: Boolean = false): String {
    var bonus = abilityBonus(score(ability))
    // Proficient saves take the items' save bonus; proficient spell attacks skip it.
    if (proficient) bonus += proficiencyBonus(this) + if (spellAttack) 0 else equippedSum { it.saveMod() }
    if (spellAttack && withItems) bonus += equippedSum { it.spellAttackMod() }
    // Zero stays unsigned as "0"; negatives already carry their minus.
    return if (bonus > 0) "+$bonus" else bonus.toString()
}

/** A skill's modifier from its ability, without proficiency. */
fun Player.skillScore(skillName: String): Int {
    // An unknown skill name gives 0 instead of failing.
    val ability = skillAbilities.entries.firstOrNull { it.key.equals(skillName, true) }?.value ?: return 0
    return abilityBonus(score(ability))
}

/** True when the race or background lists the skill among its proficiencies. */
fun Player.checkImplicitProficiency(skillName: String): Boolean =
        listOf(race?.proficiency, background?.proficiency).any { list ->
            list.orEmpty().split(",").any { it.trim().equals(skillName, true) }
        }

fun Player.setImplicitProficiency() {
    // Only ever sets proficiency; a skill no longer listed after a race or background change keeps
    // it.
    skills.filter { checkImplicitProficiency(it.name) }.forEach { it.proficient = true }
}

/** Subtitle such as "Elf Wizard 3 / Fighter 1". */
fun Player.raceAndLevels(): String = listOfNotNull(race?.name,
        classes.joinToString(" / ") { "${it.cls?.name} ${it.level}" }.ifBlank { null }).joinToString(" ")

/**
 * Base64.decode throws IllegalArgumentException on malformed text.
 */
fun Player.decodedImage(): ByteArray? = playerImage?.let { Base64.decode(it, Base64.DEFAULT) }

/** Armor class before the character's own modifier: worn armor (or 10) with Dexterity, plus a shield. */
fun acWithoutMod(player: Player): Int {
    val dexBonus = abilityBonus(dex(player))
    val worn = player.equippedItems()
    // Only the first worn non-shield armor counts; a second worn armor is ignored.
    val armor = worn.firstOrNull { it.isArmor && it.type != "S" }
    // With a Dexterity bonus of 3, light armor 11 gives 14, medium armor 14 gives 16 because
    // Dexterity caps at 2, and other types ignore Dexterity.
    val base = when (armor?.type) {
        null -> 10 + dexBonus
        "LA" -> armor.ac + armor.acMod() + dexBonus
        "MA" -> armor.ac + armor.acMod() + Math.min(dexBonus, 2)
        else -> armor.ac + armor.acMod()
    }
    return base + worn.filter { it.type == "S" }.sumOf { it.ac + it.acMod() }
}

fun ac(player: Player): Int = acWithoutMod(player)

/**
 * Armor's acMod is already inside acWithoutMod, so only non-armor items add here.
 */
fun acBonus(player: Player): Int = player.ac_mod + player.equippedItems().filter { !it.isArmor }.sumOf { it.acMod() }

fun initiative(player: Player): Int = abilityBonus(dex(player))

fun initiativeBonus(player: Player): Int = player.initiative_mod + player.equippedSum { it.initiativeMod() }

fun speed(player: Player): Int = player.race?.speed ?: 0

fun speedBonus(player: Player): Int = player.speed_mod + player.equippedSum { it.speedMod() }

/** 10 plus the Perception total, proficiency counted (twice with expertise). */
fun passivePerception(player: Player): Int {
    val skill = player.skills.firstOrNull { it.name.equals("Perception", true) }
    // Expertise doubles proficiency; a missing Perception entry counts as not proficient.
    val multiplier = if (skill?.proficient != true) 0 else if (skill.expertise) 2 else 1
    // With skill score 2, expertise and proficiency bonus 3: 10 + 2 + 6 = 18.
    return 10 + player.skillScore("Perception") + multiplier * proficiencyBonus(player)
}

fun Player.spellDC(ability: String): Int =
        8 + proficiencyBonus(this) + abilityBonus(score(ability)) + equippedSum { it.spellDcMod() }

/** Slots of a spell level at each class's level, read from its AutoLevel.slots ("c, 1, 2, ..."). */
fun slotsForLevel(player: Player, spellLevel: Int): Int = player.classes.sumOf { multiClass ->
    multiClass.cls?.levels?.lastOrNull { (it.level.toIntOrNull() ?: 0) in 1..multiClass.level && !it.slots.isNullOrBlank() }
            ?.slots?.split(",")?.getOrNull(spellLevel)?.trim()?.toIntOrNull() ?: 0
}

/**
 * Zero or one class uses spellSlots; two or more use multiClassSpellSlots.
 */
private fun Player.slotList(): MutableList<SpellSlot> = if (classes.size > 1) multiClassSpellSlots else spellSlots

fun Player.spendSlotForLevel(level: Int): SpellSlot {
    val slot = slotList()[level]
    // Never goes below 0, so spending an empty slot changes nothing.
    slot.available = Math.max(slot.available - 1, 0)
    return slot
}

fun Player.gainSlotForLevel(level: Int): SpellSlot {
    val slot = slotList()[level]
    // Capped at the slots the class levels grant, so regaining never exceeds that total.
    slot.available = Math.min(slot.available + 1, slotsForLevel(this, level))
    return slot
}

/** Heals up to the maximum, which the equipped items' hp modifiers raise. */
fun heal(player: Player, amount: Int) {
    player.hp = Math.min(player.hp + amount, player.max_hp + player.equippedSum { it.hpMod() })
}

/** Temporary hit points do not stack: the larger amount stays. */
fun healTemp(player: Player, amount: Int) {
    player.temp_hp = Math.max(player.temp_hp, amount)
}

/** Damage takes temporary hit points first, then hit points, which stop at 0. */
fun takeDamage(player: Player, amount: Int) {
    // With temp_hp 5 and 8 damage, temp_hp drops to 0 and hp loses 3.
    val absorbed = Math.min(player.temp_hp, amount)
    player.temp_hp -= absorbed
    player.hp = Math.max(player.hp - (amount - absorbed), 0)
}
