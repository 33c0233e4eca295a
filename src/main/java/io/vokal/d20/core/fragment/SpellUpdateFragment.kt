/*
 * Shows a character's six ability scores as quantity pickers and saves each change to the player.
 * The player comes from the activity, and the Realm is either the creation activity's in-memory
 * Realm or the activity's own. onCreateView inflates the layout and, once the stats container has
 * a size, passes that size to an UpdateDetailsFragment holder. onViewCreated fills the pickers,
 * attaches one shared change listener, and fills the modifier and save texts. Each change writes
 * one score inside a Realm transaction and then refreshes every modifier and save text.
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
     * Looked up from the activity on first access and then cached by lazy, so the activity must
     * implement PlayerHolder by the time the player is first needed.
     */
    val player: Player by lazy {
        (activity as PlayerHolder).player
    }

    /**
     * While a character is being created, edits go to the creation activity's in-memory Realm.
     * Otherwise the activity must implement RealmHolder, or this cast throws.
     */
    val realm: Realm by lazy {
        if (activity is CreateCharacterActivity) (activity as CreateCharacterActivity).memoryRealm else (activity as RealmHolder).realm
    }

    companion object {
        var TAG: String = "EnterStatsFragment"
    }

    // The parent fragment when it holds the player (or no activity is attached), else the activity
    private fun resolveHolder(): PlayerHolder {
        if (activity == null || getParentFragment() is PlayerHolder) {
            return getParentFragment() as PlayerHolder
        } else {
            return activity as PlayerHolder
        }

    }

    /**
     * Copies the stored scores into the pickers. The view must be the inflated stats layout, or
     * findViewById returns null here.
     */
    fun populateQuantities(view: View) {
        view.findViewById<QuantityPicker>(ViewIds.strength).quantity = player.str
        view.findViewById<QuantityPicker>(ViewIds.dexterity).quantity = player.dex
        view.findViewById<QuantityPicker>(ViewIds.constitution).quantity = player.con
        view.findViewById<QuantityPicker>(ViewIds.intelligence).quantity = player.int
        view.findViewById<QuantityPicker>(ViewIds.wisdom).quantity = player.wis
        view.findViewById<QuantityPicker>(ViewIds.charisma).quantity = player.cha
    }

    /**
     * All six pickers share one listener, which tells them apart by the picker it is given.
     */
    fun bindQuantityListeners(view: View, listener: PickerChangeListener) {
        view.findViewById<QuantityPicker>(ViewIds.strength).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.dexterity).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.constitution).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.intelligence).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.wisdom).setOnQuantityChangeListener(listener)
        view.findViewById<QuantityPicker>(ViewIds.charisma).setOnQuantityChangeListener(listener)
    }

    /**
     * Reads the player from the activity again on every call. The first row is formatted with all
     * three flags false. The save row passes whether the player has a save in that ability.
     */
    fun bindModifiers(view: View) {
        val player = (activity as PlayerHolder).player

        view.findViewById<TextView>(ViewIds.str_mod).setText(player.formatAbilityBonus(STR, false, false, false))
        view.findViewById<TextView>(ViewIds.dex_mod).setText(player.formatAbilityBonus(DEX, false, false, false))
        view.findViewById<TextView>(ViewIds.con_mod).setText(player.formatAbilityBonus(CON, false, false, false))
        view.findViewById<TextView>(ViewIds.int_mod).setText(player.formatAbilityBonus(INT, false, false, false))
        view.findViewById<TextView>(ViewIds.wis_mod).setText(player.formatAbilityBonus(WIS, false, false, false))
        view.findViewById<TextView>(ViewIds.cha_mod).setText(player.formatAbilityBonus(CHA, false, false, false))

        view.findViewById<TextView>(ViewIds.str_save).setText(player.formatAbilityBonus(STR, player.hasSave(STR)))
        view.findViewById<TextView>(ViewIds.dex_save).setText(player.formatAbilityBonus(DEX, player.hasSave(DEX)))
        view.findViewById<TextView>(ViewIds.con_save).setText(player.formatAbilityBonus(CON, player.hasSave(CON)))
        view.findViewById<TextView>(ViewIds.int_save).setText(player.formatAbilityBonus(INT, player.hasSave(INT)))
        view.findViewById<TextView>(ViewIds.wis_save).setText(player.formatAbilityBonus(WIS, player.hasSave(WIS)))
        view.findViewById<TextView>(ViewIds.cha_save).setText(player.formatAbilityBonus(CHA, player.hasSave(CHA)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutIds.new_character_stats, container, false)

        // The title and underline are kept only on a tablet outside character creation.
        if (!ConfigUtils.isTablet(getActivity()) || getActivity() is CreateCharacterActivity) {
            root.findViewById<TextView>(ViewIds.title).visibility = View.GONE
            root.findViewById<View>(ViewIds.underline).visibility = View.GONE
        }

        // once the stats container is measured, report its size to the holder
        val statsContainer = root.findViewById<LinearLayout>(ViewIds.stats_container)
        // Global layout can run before the container has a size, so the listener waits for a width
        // and height above zero. It then removes itself, so the resize is reported only once.
        statsContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (statsContainer.measuredWidth > 0 && statsContainer.measuredHeight > 0) {
                    statsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Log.i(TAG, "Measured!")
                    val holder = resolveHolder()
                    // Any other holder gets no size report.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listener = object : PickerChangeListener {
            override fun onQuantityChanged(oldValue: Int, value: Int, fromUser: Boolean, picker: QuantityPicker?) {
                // Realm allows changes to managed objects only inside a transaction, so the score
                // and any HP change are written together.
                realm.executeTransaction({
                    val id = picker?.id
                    // The changed picker is found by comparing its id with each picker in the
                    // view. If the picker is null, no branch matches and nothing is written, but
                    // the texts below are still rebuilt.
                    if (id == view.findViewById<QuantityPicker>(ViewIds.strength).id) {
                        player.str = value
                    } else if (id == view.findViewById<QuantityPicker>(ViewIds.dexterity).id) {
                        player.dex = value
                    } else if (id == view.findViewById<QuantityPicker>(ViewIds.constitution).id) {
                        player.con = value
                        // Outside character creation, a constitution change rebuilds max HP and
                        // refills current HP. For example, with rolled_hp 20, an ability bonus of
                        // 2 and level 3, max_hp and hp both become 20 + 2 × 3 = 26.
                        if (activity !is CreateCharacterActivity) {
                            player.max_hp = player.rolled_hp + abilityBonus(player.con()) * player.level()
                            player.hp = player.max_hp
                        }
                    } else if (id == view.findViewById<QuantityPicker>(ViewIds.intelligence).id) {
                        player.int = value
                    } else if (id == view.findViewById<QuantityPicker>(ViewIds.wisdom).id) {
                        player.wis = value
                    } else if (id == view.findViewById<QuantityPicker>(ViewIds.charisma).id) {
                        player.cha = value
                    }
                })
                // Runs after the transaction has finished, so the texts show the new score.
                bindModifiers(view)
            }

            override fun onQuantityOutOfRange() {
            }
        }

        // The pickers are filled before the listener is attached, so setting the starting values
        // cannot reach the listener or write to the Realm.
        populateQuantities(view)
        bindQuantityListeners(view, listener)
        bindModifiers(view)
    }
}
