/*
 * Shows one monster's stat block from the app's Realm store, found by the key in the launching
 * intent. onCreate does all the work in one pass. It loads the record and turns the size code into
 * a display name. It fills the fixed fields, hides the row of each optional text field that is
 * null or blank, and writes each listed saving-throw bonus into its ability's slot. On tablets the
 * toolbar is hidden, and a layout listener that runs once sizes the window to the measured details
 * container.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.CHA
import io.vokal.d20.core.model.CON
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.DEX
import io.vokal.d20.core.model.INT
import io.vokal.d20.core.model.Monster
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.STR
import io.vokal.d20.core.model.WIS
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText

class MonsterDetailsActivity : BaseActivity(), RealmHolder {

    /**
     * Opened on first access, which is the Monster query in onCreate.
     */
    override val realm: Realm by lazy { RealmLoader(this).loadRealm() }
    /**
     * Loaded only when first read, keyed by the nameKey extra rather than monsterNameKey; the cast
     * fails if no Player has that key.
     */
    val player by lazy { PlayerLoader(this).loadPlayer() }

    /**
     * These are vars, so reassigning one changes the extra name for both the sender and this
     * screen; keyMonster reads the current value.
     */
    companion object {
        @JvmStatic
        var nameKey = "name"
        @JvmStatic
        var monsterNameKey = "monster_name"
        // The form MonsterViewHolder starts this screen with.
        fun keyMonster() = monsterNameKey
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.monster_details)
        // Phones use the layout's toolbar as the action bar, while tablets hide it.
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
            supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.monster_details))
        } else {
            (findViewById(ViewIds.toolbar) as Toolbar).visibility = View.GONE
        }


        val name = intent.getStringExtra(MonsterDetailsActivity.monsterNameKey)

        // findFirst returns null when no Monster has this key, and the cast then throws, so the
        // caller must pass an existing key.
        val monster = realm.where(Monster::class.java).equalTo("key",name).findFirst() as Monster

        // types and names are parallel arrays: the i-th abbreviation maps to the i-th display
        // name. A monster.size missing from the map prints as "null" in the size line.
        val types = resources.getStringArray(IntegerResources.size_types)
        val names = resources.getStringArray(IntegerResources.size_names)

        // Size abbreviation -> display name
        val sizes = mutableMapOf<String, String>()
        // indexOf returns the first match, so a repeated abbreviation takes the name at its first
        // position. If names is shorter than types, the lookup throws. Example: types [a, b] and
        // names [X, Y] give {a: X, b: Y}.
        types.forEach {
            type ->
            val size = names[types.indexOf(type)]
            sizes.put(type, size)
        }



        (findViewById(ViewIds.monster_name) as TextView).text = ResourceText.fontSpannable(this, monster.name.toString())
        (findViewById(ViewIds.size_type_alignment) as TextView).text = "${sizes[monster.size]} " +
                "${monster.type}, ${monster.alignment}"

        (findViewById(ViewIds.challenge) as TextView).text = monster.cr.toString()
        (findViewById(ViewIds.ac) as TextView).text = monster.ac.toString()
        (findViewById(ViewIds.hp) as TextView).text = monster.hp.toString()
        (findViewById(ViewIds.speed) as TextView).text = monster.speed.toString()
        (findViewById(ViewIds.passive_perception) as TextView).text = monster.passive.toString()



        // The safe call yields null for a null field, and null == false is false, so both null and
        // blank hide the row; only non-blank text is shown. The same rule holds for the six fields
        // below.
        if (monster.skill?.isNullOrBlank() == false) {
            (findViewById(ViewIds.skills) as TextView).text = monster.skill.toString()
        } else {
            (findViewById(ViewIds.skills_layout) as RelativeLayout).visibility = View.GONE
        }


        if (monster.resist?.isNullOrBlank() == false) {
            (findViewById(ViewIds.damage_resistances) as TextView).text = monster.resist.toString()
        } else {
            (findViewById(ViewIds.resist_layout) as RelativeLayout).visibility = View.GONE
        }

        if (monster.vulnerable?.isNullOrBlank() == false) {
            (findViewById(ViewIds.damage_vulnerabilities) as TextView).text = monster.vulnerable.toString()
        } else {
            (findViewById(ViewIds.vulnerability_layout) as RelativeLayout).visibility = View.GONE
        }

        if (monster.immune?.isNullOrBlank() == false) {
            (findViewById(ViewIds.damage_immunities) as TextView).text = monster.immune.toString()
        } else {
            (findViewById(ViewIds.immunity_layout) as RelativeLayout).visibility = View.GONE
        }

        if (monster.conditionImmune?.isNullOrBlank() == false) {
            (findViewById(ViewIds.condition_immunities) as TextView).text = monster.conditionImmune.toString()
        } else {
            (findViewById(ViewIds.conditions_layout) as RelativeLayout).visibility = View.GONE
        }

        if (monster.senses?.isNullOrBlank() == false) {
            (findViewById(ViewIds.senses) as TextView).text = monster.senses.toString()
        } else {
            (findViewById(ViewIds.senses_layout) as RelativeLayout).visibility = View.GONE
        }

        if (monster.languages?.isNullOrBlank() == false) {
            (findViewById(ViewIds.languages) as TextView).text = monster.languages.toString()
        } else {
            (findViewById(ViewIds.languages_layout) as RelativeLayout).visibility = View.GONE
        }

        (findViewById(ViewIds.strength) as TextView).text = monster.str.toString()
        (findViewById(ViewIds.dexterity) as TextView).text = monster.dex.toString()
        (findViewById(ViewIds.constitution) as TextView).text = monster.con.toString()
        (findViewById(ViewIds.intelligence) as TextView).text = monster.int.toString()
        (findViewById(ViewIds.wisdom) as TextView).text = monster.wis.toString()
        (findViewById(ViewIds.charisma) as TextView).text = monster.cha.toString()


        (findViewById(ViewIds.strength_mod) as TextView).text = monster.formatAbilityBonus(monster.str)
        (findViewById(ViewIds.dexterity_mod) as TextView).text = monster.formatAbilityBonus(monster.dex)
        (findViewById(ViewIds.constitution_mod) as TextView).text = monster.formatAbilityBonus(monster.con)
        (findViewById(ViewIds.intelligence_mod) as TextView).text = monster.formatAbilityBonus(monster.int)
        (findViewById(ViewIds.wisdom_mod) as TextView).text = monster.formatAbilityBonus(monster.wis)
        (findViewById(ViewIds.charisma_mod) as TextView).text = monster.formatAbilityBonus(monster.cha)

        // Expects a list such as "Dex +3, Wis +2", which splits on ", " into ["Dex +3", "Wis +2"];
        // abilities that are not listed keep the layout's own text.
        if (!monster.save.isNullOrEmpty()) {
            val saves = monster.save?.split(", ")?: emptyList()

            (0..saves.size-1).forEach {
                index ->
                // Each save is an ability abbreviation followed by its bonus
                val saveParts = saves[index].split(" ")
                // The lowercased abbreviation is matched against the ability constants, and one
                // that matches none is skipped. A part with no space has no saveParts[1], and
                // reading it throws.
                when (saveParts[0].lowercase()) {
                    STR -> (findViewById(ViewIds.strength_save) as TextView).text = saveParts[1]
                    DEX -> (findViewById(ViewIds.dexterity_save) as TextView).text = saveParts[1]
                    CON -> (findViewById(ViewIds.constitution_save) as TextView).text = saveParts[1]
                    INT -> (findViewById(ViewIds.intelligence_save) as TextView).text = saveParts[1]
                    WIS -> (findViewById(ViewIds.wisdom_save) as TextView).text = saveParts[1]
                    CHA -> (findViewById(ViewIds.charisma_save) as TextView).text = saveParts[1]
                }

            }
        }



        // Only tablets resize the window, because there the screen shows as a window sized to its
        // content.
        if (ConfigUtils.isTablet(this)) {
            val view = findViewById(ViewIds.details_container) as LinearLayout

            view.viewTreeObserver.addOnGlobalLayoutListener(DetailsLayoutListener(view, this))
        }


    }

    /**
     * Waits for a layout pass that gives the container a non-zero size, then fits the activity
     * window to it.
     */
    private class DetailsLayoutListener(val view: View, val activity: MonsterDetailsActivity) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Once the container has been measured, size the window to fit it
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // Removed before resizing so it runs once; otherwise setLayout triggers new layout
                // passes that would resize again each time.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Reads the laid-out width and height of the same container, not the measured
                // values checked above.
                activity.window.setLayout(activity.findViewById<View>(ViewIds.details_container).width, activity.findViewById<View>(ViewIds.details_container).height)

            }
        }
    }

    /**
     * Queries through the activity's realm, so it opens that Realm if nothing has opened it yet.
     */
    private class PlayerLoader(val activity: MonsterDetailsActivity) {
        fun loadPlayer(): Player {
            return activity.realm.where(Player::class.java).equalTo("key", activity.intent.getStringExtra(nameKey)).findFirst() as Player
        }
    }

    private class RealmLoader(val activity: MonsterDetailsActivity) {
        fun loadRealm(): Realm {
            // Every call opens a Realm with the configuration from D20Config.
            return Realm.getInstance(D20Config.getInstance(activity))
        }
    }



}
