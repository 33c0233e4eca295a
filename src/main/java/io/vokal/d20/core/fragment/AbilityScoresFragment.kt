/*
 * Shows a player's six ability scores, their modifiers and their save bonuses, and opens a stats
 * editor on a long press. onViewCreated reads the player from the host activity, which must
 * implement PlayerHolder, and fills each TextView once. A long press on the parent layout goes to
 * AbilityScoresLongClickListener, which shows a dialog fragment on tablets and otherwise starts
 * EnterStatsActivity. A result that reaches onActivityResult with REQUEST_CODE and RESULT_OK makes
 * the host, which must also implement PlayerRefresh, refresh.
 */
package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.EnterStatsActivity
import io.vokal.d20.core.model.CHA
import io.vokal.d20.core.model.CON
import io.vokal.d20.core.model.DEX
import io.vokal.d20.core.model.INT
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.STR
import io.vokal.d20.core.model.WIS
import io.vokal.d20.core.model.cha
import io.vokal.d20.core.model.con
import io.vokal.d20.core.model.dex
import io.vokal.d20.core.model.formatAbilityBonus
import io.vokal.d20.core.model.hasSave
import io.vokal.d20.core.model.int_
import io.vokal.d20.core.model.str
import io.vokal.d20.core.model.wis

class AbilityScoresFragment : Fragment() {

    companion object {
        val LOG_TAG = "AbilityScoresFragment"
        /**
         * Used both to start EnterStatsActivity and to match its result in onActivityResult, so
         * both sides change together.
         */
        val REQUEST_CODE: Int = 20
        // The request code and tag under the names the other fragments and AbilityScoresCompanion read.
        @JvmStatic val requestCode get() = REQUEST_CODE
        val count get() = REQUEST_CODE
        @JvmStatic fun getLogTag() = LOG_TAG
    }

    /**
     * Cancelled results and other request codes are ignored; the cast throws if the host activity
     * does not implement PlayerRefresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, returnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        if (requestCode == AbilityScoresFragment.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            (activity as PlayerRefresh).refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.ability_scores, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The texts are a snapshot of the player at view creation and only change when the view is
     * rebuilt. The save rows pass hasSave's result where the modifier rows pass false, so an
     * ability without a save gets the same formatting call as its modifier row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity does not implement PlayerHolder.
        val playerHolder = activity as PlayerHolder
        val player = playerHolder.player
        (view.findViewById(ViewIds.ability_scores_parent) as LinearLayout).isLongClickable = true
        // The listener keeps this same player, so the key sent to the editor matches the values
        // shown.
        val longClickListener = AbilityScoresLongClickListener(this, player)
        (view.findViewById(ViewIds.ability_scores_parent) as LinearLayout).setOnLongClickListener(longClickListener)
        /* Setting scores */
        Log.i(AbilityScoresFragment.LOG_TAG, "Setting text")
        (view.findViewById(ViewIds.strength) as TextView).text = str(player).toString()
        (view.findViewById(ViewIds.dexterity) as TextView).text = dex(player).toString()
        (view.findViewById(ViewIds.constitution) as TextView).text = con(player).toString()
        (view.findViewById(ViewIds.intelligence) as TextView).text = int_(player).toString()
        (view.findViewById(ViewIds.wisdom) as TextView).text = wis(player).toString()
        (view.findViewById(ViewIds.charisma) as TextView).text = cha(player).toString()
        /* Setting Modifiers */
        Log.i(AbilityScoresFragment.LOG_TAG, "Setting mods")
        (view.findViewById(ViewIds.strength_mod) as TextView).text = player.formatAbilityBonus(STR, false)
        (view.findViewById(ViewIds.dexterity_mod) as TextView).text = player.formatAbilityBonus(DEX, false)
        (view.findViewById(ViewIds.constitution_mod) as TextView).text = player.formatAbilityBonus(CON, false)
        (view.findViewById(ViewIds.intelligence_mod) as TextView).text = player.formatAbilityBonus(INT, false)
        (view.findViewById(ViewIds.wisdom_mod) as TextView).text = player.formatAbilityBonus(WIS, false)
        (view.findViewById(ViewIds.charisma_mod) as TextView).text = player.formatAbilityBonus(CHA, false)
        /* Setting Saves */
        Log.i(AbilityScoresFragment.LOG_TAG, "Setting save")
        (view.findViewById(ViewIds.strength_save) as TextView).text = player.formatAbilityBonus(STR, hasSave(player, STR)).toString()
        (view.findViewById(ViewIds.dexterity_save) as TextView).text = player.formatAbilityBonus(DEX, hasSave(player, DEX)).toString()
        (view.findViewById(ViewIds.constitution_save) as TextView).text = player.formatAbilityBonus(CON, hasSave(player, CON)).toString()
        (view.findViewById(ViewIds.intelligence_save) as TextView).text = player.formatAbilityBonus(INT, hasSave(player, INT)).toString()
        (view.findViewById(ViewIds.wisdom_save) as TextView).text = player.formatAbilityBonus(WIS, hasSave(player, WIS)).toString()
        (view.findViewById(ViewIds.charisma_save) as TextView).text = player.formatAbilityBonus(CHA, hasSave(player, CHA)).toString()
    }

    /**
     * Holds the fragment so it can reach its activity and fragment managers at the moment of the
     * press, not at creation.
     */
    private class AbilityScoresLongClickListener(
        private val fragment: AbilityScoresFragment,
        private val player: Player
    ) : View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            if (ConfigUtils.isTablet(fragment.activity)) {
                val transaction = fragment.fragmentManager.beginTransaction()
                // Removing any dialog already shown under this tag keeps repeated long presses
                // from stacking copies.
                val prev = fragment.fragmentManager.findFragmentByTag("update_stats_dialog")
                if (prev != null) {
                    transaction.remove(prev)
                }
                // Putting the transaction on the back stack lets the back button dismiss the
                // dialog.
                transaction.addToBackStack(null)
                // show commits the transaction built above, so the removal and the new dialog take
                // effect together.
                ScoreFragmentFactory.createScoreFragment(UpdateDetailsFragment.TYPE_ABILITY_SCORES)
                    .show(transaction, "update_stats_dialog")
            } else {
                val intent = Intent(fragment.activity, EnterStatsActivity::class.java)
                // The editor gets only the player's key, not the player object.
                intent.putExtra(EnterStatsActivity.PlayerKey, player.key)
                // Started from the parent fragment with the same REQUEST_CODE that
                // onActivityResult checks.
                fragment.parentFragment.startActivityForResult(intent, AbilityScoresFragment.REQUEST_CODE)
            }
            // Returning true consumes the long press, so no ordinary click is fired after it.
            return true
        }
    }
}
