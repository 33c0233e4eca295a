package io.vokal.d20.core.model

/**
 * The 5e ability modifier of a score: floor((score - 10) / 2), so 9 gives -1 and 14 gives +2.
 */
fun abilityBonus(score: Int): Int = Math.floorDiv(score - 10, 2)

/**
 * Member-call forms of the top-level con, hasSave and proficiencyBonus, so callers can write
 * player.con().
 */
fun Player.con(): Int = con(this)

fun Player.hasSave(ability: String): Boolean = hasSave(this, ability)

fun Player.proficiencyBonus(): Int = proficiencyBonus(this)
