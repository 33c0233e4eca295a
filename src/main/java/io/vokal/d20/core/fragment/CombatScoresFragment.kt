/*
 * Shows a player's combat numbers (initiative, armor class, speed, passive perception, proficiency
 * and inspiration) and keeps them current. The host activity supplies the player through
 * PlayerHolder. onViewCreated fills the six text fields once, then subscribes a
 * CombatScoresUpdater to the player's observable, which rewrites the same fields on each emission
 * until the view is destroyed. A long press on the scores block opens CombatModifierActivity for
 * the player, and the result goes to the parent fragment under combatScoresCode.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.CombatModifierActivity
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.ac
import io.vokal.d20.core.model.acBonus
import io.vokal.d20.core.model.initiative
import io.vokal.d20.core.model.initiativeBonus
import io.vokal.d20.core.model.passivePerception
import io.vokal.d20.core.model.proficiencyBonus
import io.vokal.d20.core.model.speed
import io.vokal.d20.core.model.speedBonus
import rx.functions.Action1

class CombatScoresFragment : RxFragment() {
    companion object {
        // request code used when opening the combat modifier screen
        @JvmStatic val combatScoresCode = 99
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.combat_scores, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hosting activity must implement PlayerHolder, or this cast throws
        // ClassCastException.
        val player = (activity as PlayerHolder).player

        // Shown values add base and bonus, so an initiative of 2 with a bonus of 1 reads "3".
        view.findViewById<TextView>(ViewIds.initiative).text = (initiative(player) + initiativeBonus(player)).toString()
        view.findViewById<TextView>(ViewIds.armor_class).text = (ac(player) + acBonus(player)).toString()
        view.findViewById<TextView>(ViewIds.speed).text = (speed(player) + speedBonus(player)).toString()
        view.findViewById<TextView>(ViewIds.passive_perception).text = passivePerception(player).toString()
        view.findViewById<TextView>(ViewIds.proficiency).text = (proficiencyBonus(player)).toString()
        view.findViewById<TextView>(ViewIds.inspiration).text = player.inspiration.toString()

        view.findViewById<LinearLayout>(ViewIds.combat_scores).setOnLongClickListener(CombatScoresLongClickListener(this, player))
        // bindToLifecycle ends the subscription at the matching lifecycle event, so updates stop
        // once this view is gone.
        player.asObservable<Player>().bindToLifecycle(this).subscribe(CombatScoresUpdater(view, player))
    }

    private class CombatScoresLongClickListener(private val fragment: CombatScoresFragment, private val player: Player) : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            val intent = Intent(fragment.activity, CombatModifierActivity::class.java)
            intent.putExtra(CombatModifierActivity.EXTRA_NAME, player.key)
            // The request is started from the parent fragment, so that fragment's onActivityResult
            // receives code 99. The !! throws if this fragment is not nested in a parent fragment.
            fragment.parentFragment!!.startActivityForResult(intent, CombatScoresFragment.combatScoresCode)
            // Returning true consumes the long press, so no plain click follows it.
            return true
        }
    }

    private class CombatScoresUpdater(val view: View, val player: Player): Action1<Player> {

        override fun call(newPlayer: Player?) {
            updateScores(newPlayer)
        }

        /**
         * Uses the same formulas as onViewCreated, so a change to one display rule must be made in
         * both places.
         */
        fun updateScores(newPlayer: Player?) {
            view.findViewById<TextView>(ViewIds.initiative).text = (initiative(player) + initiativeBonus(player)).toString()
            view.findViewById<TextView>(ViewIds.armor_class).text = (ac(player) + acBonus(player)).toString()
            view.findViewById<TextView>(ViewIds.speed).text = (speed(player) + speedBonus(player)).toString()
            view.findViewById<TextView>(ViewIds.passive_perception).text = passivePerception(player).toString()
            view.findViewById<TextView>(ViewIds.proficiency).text = (proficiencyBonus(player)).toString()
            view.findViewById<TextView>(ViewIds.inspiration).text = player.inspiration.toString()
        }
    }
}
