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
import io.vokal.d20.core.model.DEX
import io.vokal.d20.core.model.CON
import io.vokal.d20.core.model.CHA
import io.vokal.d20.core.model.INT
import io.vokal.d20.core.model.STR
import io.vokal.d20.core.model.WIS
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.abilityBonus
import io.vokal.d20.core.model.con
import io.vokal.d20.core.model.formatAbilityBonus
import io.vokal.d20.core.model.hasSave
import io.vokal.d20.core.model.level
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.widget.PickerChangeListener
import io.vokal.d20.core.widget.QuantityPicker

class SpellUpdateFragment() : Fragment() {
    /**
     * This is resolved on first use and needs an attached activity that implements PlayerHolder.
     */
    val player: Player by lazy {
        (activity as PlayerHolder).player
    }

    val realm: Realm by lazy {
        // Character creation uses the activity's in-memory realm, and every other host supplies
        // its own. This is resolved on first use, so an activity must be attached by then.
        if (activity is CreateCharacterActivity) (activity as CreateCharacterActivity).memoryRealm else (activity as RealmHolder).realm
    }

    companion object {
        var TAG: String = "EnterStatsFragment"
    }

    // The parent fragment when it holds the player (or no activity is attached), else the activity
    private fun resolveHolder(): PlayerHolder {
        // The cast throws if the parent fragment is not a PlayerHolder.
        if (activity == null || getParentFragment() is PlayerHolder) {
            val parent = getParentFragment() as PlayerHolder
            return parent
        } else {
            return activity as PlayerHolder
        }

    }

    fun populateQuantities(v: View) {
        v.findViewById<QuantityPicker>(ViewIds.strength).quantity = player.str
        v.findViewById<QuantityPicker>(ViewIds.dexterity).quantity = player.dex
        v.findViewById<QuantityPicker>(ViewIds.constitution).quantity = player.con
        v.findViewById<QuantityPicker>(ViewIds.intelligence).quantity = player.int
        v.findViewById<QuantityPicker>(ViewIds.wisdom).quantity = player.wis
        v.findViewById<QuantityPicker>(ViewIds.charisma).quantity = player.cha
    }

    fun bindQuantityListeners(v: View, listener: PickerChangeListener) {
        v.findViewById<QuantityPicker>(ViewIds.strength).setOnQuantityChangeListener(listener)
        v.findViewById<QuantityPicker>(ViewIds.dexterity).setOnQuantityChangeListener(listener)
        v.findViewById<QuantityPicker>(ViewIds.constitution).setOnQuantityChangeListener(listener)
        v.findViewById<QuantityPicker>(ViewIds.intelligence).setOnQuantityChangeListener(listener)
        v.findViewById<QuantityPicker>(ViewIds.wisdom).setOnQuantityChangeListener(listener)
        v.findViewById<QuantityPicker>(ViewIds.charisma).setOnQuantityChangeListener(listener)
    }

    fun bindModifiers(v: View) {
        val player = (activity as PlayerHolder).player

        v.findViewById<TextView>(ViewIds.str_mod).setText(player.formatAbilityBonus(STR, false, false, false))
        v.findViewById<TextView>(ViewIds.dex_mod).setText(player.formatAbilityBonus(DEX, false, false, false))
        v.findViewById<TextView>(ViewIds.con_mod).setText(player.formatAbilityBonus(CON, false, false, false))
        v.findViewById<TextView>(ViewIds.int_mod).setText(player.formatAbilityBonus(INT, false, false, false))
        v.findViewById<TextView>(ViewIds.wis_mod).setText(player.formatAbilityBonus(WIS, false, false, false))
        v.findViewById<TextView>(ViewIds.cha_mod).setText(player.formatAbilityBonus(CHA, false, false, false))

        // Save values pass whether the player has a save in that ability.
        v.findViewById<TextView>(ViewIds.str_save).setText(player.formatAbilityBonus(STR, player.hasSave(STR)))
        v.findViewById<TextView>(ViewIds.dex_save).setText(player.formatAbilityBonus(DEX, player.hasSave(DEX)))
        v.findViewById<TextView>(ViewIds.con_save).setText(player.formatAbilityBonus(CON, player.hasSave(CON)))
        v.findViewById<TextView>(ViewIds.int_save).setText(player.formatAbilityBonus(INT, player.hasSave(INT)))
        v.findViewById<TextView>(ViewIds.wis_save).setText(player.formatAbilityBonus(WIS, player.hasSave(WIS)))
        v.findViewById<TextView>(ViewIds.cha_save).setText(player.formatAbilityBonus(CHA, player.hasSave(CHA)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.new_character_stats, container, false)

        // The title and underline show only on tablets outside the character creation flow.
        if (!ConfigUtils.isTablet(getActivity()) || getActivity() is CreateCharacterActivity) {
            root.findViewById<TextView>(ViewIds.title).visibility = View.GONE
            root.findViewById<View>(ViewIds.underline).visibility = View.GONE
        }

        // once the stats container is measured, report its size to the holder
        val view = root.findViewById<LinearLayout>(ViewIds.stats_container)
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    // Layout passes can report a zero size. The listener is removed only after a
                    // real size is seen, so the resize happens once.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val view = view as LinearLayout
                    Log.i(TAG, "Measured!")
                    val holder = resolveHolder()
                    // Only an UpdateDetailsFragment holder is told to resize. Any other holder
                    // ignores the measured size.
                    if (holder is UpdateDetailsFragment) {
                        holder.resizeWindow(root.findViewById<LinearLayout>(ViewIds.stats_container).width,
                                root.findViewById<LinearLayout>(ViewIds.stats_container).height)
                    }
                }
            }
        })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val listener = object : PickerChangeListener {
            override fun onQuantityChanged(oldValue: Int, value: Int, fromUser: Boolean, picker: QuantityPicker?) {
                // All stat writes happen inside one Realm transaction, because the player object
                // may only be changed inside a write transaction.
                realm.executeTransaction({ it ->
                    val id = picker?.id
                    // Pickers are matched by view id. An id outside these six changes nothing, but
                    // the empty transaction still runs.
                    if (id == v.findViewById<QuantityPicker>(ViewIds.strength).id) {
                        player.str = value
                    } else if (id == v.findViewById<QuantityPicker>(ViewIds.dexterity).id) {
                        player.dex = value
                    } else if (id == v.findViewById<QuantityPicker>(ViewIds.constitution).id) {
                        player.con = value
                        if (activity !is CreateCharacterActivity) {
                            // Max HP is rolled_hp plus the CON bonus per level: rolled_hp 30, a
                            // bonus of 2 and level 3 give 36. This is skipped during character
                            // creation.
                            player.max_hp = player.rolled_hp + abilityBonus(player.con()) * player.level()
                            // Current HP is reset to the new maximum, so any damage already taken
                            // is dropped.
                            player.hp = player.max_hp
                        }
                    } else if (id == v.findViewById<QuantityPicker>(ViewIds.intelligence).id) {
                        player.int = value
                    } else if (id == v.findViewById<QuantityPicker>(ViewIds.wisdom).id) {
                        player.wis = value
                    } else if (id == v.findViewById<QuantityPicker>(ViewIds.charisma).id) {
                        player.cha = value
                    }
                })
                // Modifiers and saves are redrawn after the transaction has run, so they show the
                // new stat.
                bindModifiers(v)
            }

            override fun onQuantityOutOfRange() {
            }
        }

        // Quantities are set before listeners are attached, so these starting values never reach
        // onQuantityChange.
        populateQuantities(v)
        bindQuantityListeners(v, listener)
        bindModifiers(v)
    }
}
