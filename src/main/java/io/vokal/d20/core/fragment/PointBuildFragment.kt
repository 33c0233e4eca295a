/*
 * Lets the user spend a 27-point budget to set a player's six ability scores, each kept between 8
 * and 15. onViewCreated clamps the stored scores, shows them in six QuantityPickers, works out the
 * points left from those scores, enables or disables each picker's buttons, attaches one shared
 * change listener and shows the modifiers and saves. Each picker change writes the new score into
 * the player inside a Realm transaction, adjusts pointsLeft by that one step's cost, then
 * refreshes the button limits and the modifier texts. pointsLeft is shared state:
 * recalculatePoints rebuilds it from the scores, while onPointsChanged only changes it step by
 * step.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.model.CHA
import io.vokal.d20.core.model.CON
import io.vokal.d20.core.model.DEX
import io.vokal.d20.core.model.INT
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.STR
import io.vokal.d20.core.model.WIS
import io.vokal.d20.core.model.abilityBonus
import io.vokal.d20.core.model.con
import io.vokal.d20.core.model.formatAbilityBonus
import io.vokal.d20.core.model.hasSave
import io.vokal.d20.core.model.level
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.widget.PickerChangeListener
import io.vokal.d20.core.widget.QuantityPicker

/**
 * Point-buy editor for the six ability scores of a player.
 */

class PointBuildFragment : Fragment() {

    companion object {
        val TAG = "PointBuildFragment"
    }

    /**
     * Resolved from the activity on first access, so the activity must implement PlayerHolder or
     * the cast throws.
     */
    val player: Player by lazy {
        (activity as PlayerHolder).player
    }

    /**
     * During character creation the activity's characterRealm() is used. Any other host activity
     * must implement RealmHolder.
     */
    private val realm: Realm by lazy {
        if (activity is CreateCharacterActivity) {
            (activity as CreateCharacterActivity).characterRealm()
        } else {
            (activity as RealmHolder).realm
        }
    }

    /**
     * pointsLeft is the running balance shown as "pointsLeft/totalPoints"; it can only be trusted
     * after recalculatePoints has run for the current scores.
     */
    private val totalPoints = 27
    private var pointsLeft = totalPoints

    // The host holding the player: the parent fragment when it is one (or there is no activity),
    // else the activity
    private fun playerHolder(): PlayerHolder {
        // If there is no activity and the parent fragment is not a PlayerHolder, the cast to
        // PlayerHolder throws.
        return if (activity == null || parentFragment is PlayerHolder) {
            parentFragment as PlayerHolder
        } else {
            activity as PlayerHolder
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.new_character_point_build, container, false)

        // The title and underline are shown only on tablets outside character creation.
        if (!ConfigUtils.isTablet(activity) || activity is CreateCharacterActivity) {
            view.findViewById<TextView>(ViewIds.title).visibility = View.GONE
            view.findViewById<View>(ViewIds.underline).visibility = View.GONE
        }

        val statsContainer = view.findViewById<LinearLayout>(ViewIds.stats_container)
        statsContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself at the first layout with a non-zero size, so the
                // resize runs once per created view, and only when the holder is an
                // UpdateDetailsFragment.
                if (statsContainer.measuredWidth > 0 && statsContainer.measuredHeight > 0) {
                    statsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Log.i(TAG, "Measured!")
                    (playerHolder() as? UpdateDetailsFragment)?.resizeWindow(view.findViewById<LinearLayout>(ViewIds.stats_container).width, view.findViewById<LinearLayout>(ViewIds.stats_container).height)
                }
            }
        })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single listener serves all six pickers and tells them apart by view id.
        val listener = object : PickerChangeListener {
            override fun onQuantityChanged(oldValue: Int, newValue: Int, fromTouch: Boolean, picker: QuantityPicker?) {
                realm.executeTransaction (object : Realm.Transaction {
                    override fun execute(realm: Realm?) {
                        // A null picker matches no branch, so nothing is written, but the points
                        // and limits below are still updated.
                        when (picker?.id) {
                            view.findViewById<QuantityPicker>(ViewIds.strength).id -> player.str = newValue
                            view.findViewById<QuantityPicker>(ViewIds.dexterity).id -> player.dex = newValue
                            view.findViewById<QuantityPicker>(ViewIds.constitution).id -> {
                                player.con = newValue
                                // Outside character creation a constitution change rebuilds max_hp
                                // as rolled_hp plus the con bonus times the level. For example, a
                                // bonus of 2 at level 3 adds 6. Current hp is then reset to the
                                // full new maximum.
                                if (activity !is CreateCharacterActivity) {
                                    player.max_hp = player.rolled_hp + (abilityBonus(player.con()) * player.level())
                                    player.hp = player.max_hp
                                }
                            }
                            view.findViewById<QuantityPicker>(ViewIds.intelligence).id -> player.int = newValue
                            view.findViewById<QuantityPicker>(ViewIds.wisdom).id -> player.wis = newValue
                            view.findViewById<QuantityPicker>(ViewIds.charisma).id -> player.cha = newValue
                        }
                    }
                })
                // The balance is updated before the limits because updatePickerLimits decides from
                // pointsLeft whether the add buttons stay enabled.
                onPointsChanged(oldValue, newValue)
                updatePickerLimits(view)
                bindModifiers(view)
            }

            override fun onQuantityOutOfRange() {}
        }

        // Clamping comes first so the cost table in recalculatePoints and the limits only ever see
        // scores from 8 to 15; out-of-range scores would cost nothing there.
        clampStats()

        // Values must be on the pickers before updatePickerLimits, which reads each picker's
        // displayed text.
        bindPickerValues(view)

        updatePickerLimits(view)

        bindPickerListeners(view, listener)

        bindModifiers(view)
    }

    // Keeps a score inside the point-buy range 8..15
    private fun adjustAbility(ability: Int): Int {
        // For example, 17 becomes 15 and 3 becomes 8.
        return Math.max(8, Math.min(ability, 15))
    }

    fun clampStats() {
        realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm?) {
                player.str = adjustAbility(player.str)
                player.dex = adjustAbility(player.dex)
                player.con = adjustAbility(player.con)
                if (activity !is CreateCharacterActivity) {
                    // The HP is rebuilt after con is clamped, so it uses the clamped score; the
                    // damage taken stays, within the new maximum.
                    player.max_hp = player.rolled_hp + (abilityBonus(player.con()) * player.level())
                    player.hp = Math.min(player.hp, player.max_hp)
                }
                player.int = adjustAbility(player.int)
                player.wis = adjustAbility(player.wis)
                player.cha = adjustAbility(player.cha)
            }
        })
    }

    fun recalculatePoints() {
        // Starts again from totalPoints, as this runs each time the view is created.
        pointsLeft = totalPoints
        // Each score costs 0 at 8, then 1, 2, 3, 4, 5 for 9 to 13, 7 at 14 and 9 at 15. For
        // example, 15, 14, 13, 12, 10, 8 costs 9+7+5+4+2+0 = 27, leaving 0/27.
        for (score in intArrayOf(player.str, player.dex, player.con, player.int, player.wis, player.cha)) {
            when (score) {
                9 -> pointsLeft -= 1
                10 -> pointsLeft -= 2
                11 -> pointsLeft -= 3
                12 -> pointsLeft -= 4
                13 -> pointsLeft -= 5
                14 -> pointsLeft -= 7
                15 -> pointsLeft -= 9
            }
        }

        // view!! throws if the fragment's view does not exist yet or has been destroyed.
        view!!.findViewById<TextView>(ViewIds.points_text).text = "$pointsLeft/$totalPoints"
    }

    fun updatePickerLimits(view: View) {
        val pickers = arrayOf(view.findViewById<QuantityPicker>(ViewIds.strength),
                view.findViewById<QuantityPicker>(ViewIds.dexterity),
                view.findViewById<QuantityPicker>(ViewIds.constitution),
                view.findViewById<QuantityPicker>(ViewIds.intelligence),
                view.findViewById<QuantityPicker>(ViewIds.wisdom),
                view.findViewById<QuantityPicker>(ViewIds.charisma))
        for(i in 0..pickers.size - 1) {
            val picker = pickers[i]
            // The limit comes from the picker's displayed text, not from the player; text that is
            // not an integer makes parseInt throw.
            val quantity = java.lang.Integer.parseInt(picker.getTextViewQuantity().getText().toString())
            // Remove is enabled by default and only disabled at the floor of 8.
            picker.getButtonRemove().setEnabled(true)
            if (quantity == 8) {
                picker.getButtonAdd().setEnabled(pointsLeft > 0)
                picker.getButtonRemove().setEnabled(false)
            } else if (quantity == 9 || quantity == 10 || quantity == 11 || quantity == 12) {
                picker.getButtonAdd().setEnabled(pointsLeft > 0)
            } else if (quantity == 13 || quantity == 14) {
                // From 13 or 14 the next step costs 2 points, so add needs at least 2 left. With 1
                // point left, a 13 cannot go up.
                picker.getButtonAdd().setEnabled(pointsLeft > 1)
            } else if (quantity == 15) {
                // Values outside 8..15 match no branch and keep their previous add state.
                picker.getButtonAdd().setEnabled(false)
            }
        }
    }

    fun onPointsChanged(oldValue: Int, newValue: Int) {
        //If they raised the score
        if (newValue > oldValue) {
            if (newValue in 9..13) {
                pointsLeft -= 1
            } else if (newValue == 14 || newValue == 15) {
                pointsLeft -= 2
            }
        }
        //If they dropped the score
        else {
            // A one-step drop refunds the cost of the step just left: 1 when landing on 8 to 12, 2
            // when landing on 13 or 14. Equal old and new values also fall into this branch.
            if (newValue in 8..12) {
                pointsLeft += 1
            } else if (newValue == 13 || newValue == 14) {
                pointsLeft += 2
            }
        }
        view!!.findViewById<TextView>(ViewIds.points_text).text = "$pointsLeft/$totalPoints"
    }

    fun bindPickerValues(view: View) {
        view.findViewById<QuantityPicker>(ViewIds.strength).setQuantity(player.str)
        view.findViewById<QuantityPicker>(ViewIds.dexterity).setQuantity(player.dex)
        view.findViewById<QuantityPicker>(ViewIds.constitution).setQuantity(player.con)
        view.findViewById<QuantityPicker>(ViewIds.intelligence).setQuantity(player.int)
        view.findViewById<QuantityPicker>(ViewIds.wisdom).setQuantity(player.wis)
        view.findViewById<QuantityPicker>(ViewIds.charisma).setQuantity(player.cha)

        // The balance is rebuilt from the player's stored scores, not from the pickers.
        recalculatePoints()
    }

    fun bindPickerListeners(view: View, listener: PickerChangeListener) {
        view.findViewById<QuantityPicker>(ViewIds.strength).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.dexterity).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.constitution).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.intelligence).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.wisdom).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.charisma).setOnQuantityChangeListener(listener)
    }

    /**
     * The modifier row passes false for every ability, so it shows the plain bonus, while the save
     * row passes whether the player has that save.
     */
    fun bindModifiers(view: View) {
        view.findViewById<TextView>(ViewIds.str_mod).text = player.formatAbilityBonus(STR, false)
        view.findViewById<TextView>(ViewIds.dex_mod).text = player.formatAbilityBonus(DEX, false)
        view.findViewById<TextView>(ViewIds.con_mod).text = player.formatAbilityBonus(CON, false)
        view.findViewById<TextView>(ViewIds.int_mod).text = player.formatAbilityBonus(INT, false)
        view.findViewById<TextView>(ViewIds.wis_mod).text = player.formatAbilityBonus(WIS, false)
        view.findViewById<TextView>(ViewIds.cha_mod).text = player.formatAbilityBonus(CHA, false)

        view.findViewById<TextView>(ViewIds.str_save).text = player.formatAbilityBonus(STR, player.hasSave(STR))
        view.findViewById<TextView>(ViewIds.dex_save).text = player.formatAbilityBonus(DEX, player.hasSave(DEX))
        view.findViewById<TextView>(ViewIds.con_save).text = player.formatAbilityBonus(CON, player.hasSave(CON))
        view.findViewById<TextView>(ViewIds.int_save).text = player.formatAbilityBonus(INT, player.hasSave(INT))
        view.findViewById<TextView>(ViewIds.wis_save).text = player.formatAbilityBonus(WIS, player.hasSave(WIS))
        view.findViewById<TextView>(ViewIds.cha_save).text = player.formatAbilityBonus(CHA, player.hasSave(CHA))
    }
}
