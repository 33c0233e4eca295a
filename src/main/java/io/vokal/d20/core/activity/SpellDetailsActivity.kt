/*
 * Finds one spell, either from the catalogue by name or from a player's spell list by position,
 * and fills the detail views with its fields. findSpell decides which source applies from the
 * extras present; when it finds nothing, onCreate closes the screen before touching any view.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.Spell

/**
 * Shows one spell's details: a catalogue spell by name (PARAM_SPELL_ID, from AddSpellActivity), or
 * the spell at PARAM_SPELL_INDEX in the spells of the player whose key is PARAM_PLAYER_KEY.
 */
class SpellDetailsActivity : BaseActivity() {

    companion object {
        const val PARAM_SPELL_ID = "spell_id"
        const val PARAM_SPELL_INDEX = "spell_index"
        const val PARAM_PLAYER_KEY = "player_key"

        @JvmStatic fun getSpellIndexKey() = PARAM_SPELL_INDEX
        @JvmStatic fun getPlayerKey() = PARAM_PLAYER_KEY
        @JvmStatic fun getSpellIdKey() = PARAM_SPELL_ID
    }

    val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spell_details)
        // Nothing to show without a spell: the screen closes.
        val spell = findSpell() ?: return finish()
        title = spell.name
        findViewById<TextView>(R.id.spell_name).text = spell.name
        // Level 0 shows "Cantrip"; any other level shows the level string and the number, for
        // example the string then 3 for a third-level spell.
        findViewById<TextView>(R.id.level).text = if (spell.level == 0) "Cantrip" else "${getString(R.string.level)} ${spell.level}"
        findViewById<TextView>(R.id.school).text = spell.school()
        findViewById<TextView>(R.id.casting_time).text = spell.time
        findViewById<TextView>(R.id.spell_range).text = spell.range
        findViewById<TextView>(R.id.components).text = spell.components
        findViewById<TextView>(R.id.duration).text = spell.duration
        // Html.fromHtml renders the description's markup as styled text instead of showing the raw
        // tags.
        findViewById<TextView>(R.id.description).text = Html.fromHtml("${spell.description}")
    }

    /**
     * The catalogue name wins: when PARAM_SPELL_ID is present, the player extras are not read at
     * all.
     */
    private fun findSpell(): Spell? {
        val spellId = intent.getStringExtra(PARAM_SPELL_ID)
        if (spellId != null) return realm.where(Spell::class.java).equalTo("name", spellId).findFirst()
        val player = realm.where(Player::class.java).equalTo("key", intent.getStringExtra(PARAM_PLAYER_KEY)).findFirst()
        // An absent index extra defaults to -1, and getOrNull returns null for it or for any
        // position past the end, so either case closes the screen.
        return player?.spells?.getOrNull(intent.getIntExtra(PARAM_SPELL_INDEX, -1))
    }
}
