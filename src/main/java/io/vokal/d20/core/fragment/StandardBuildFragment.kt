/*
 * Lets the user reorder the standard array of ability scores in a draggable list and writes each
 * arrangement to the player. When the view is created, the scores are first spread over the stats
 * by rank of the player's current values. The result fills the list adapter, and every later
 * reorder from the adapter is written back through the same transaction path. Each write also
 * updates the modifier and save labels, so the view must exist before any write. The layout
 * reports its measured size to an enclosing UpdateDetailsFragment so the dialog window can fit it.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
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
import io.vokal.d20.core.widget.ItemMoveCallback

/**
 * Shows the standard ability scores as a drag and drop list and assigns them
 * to the player's stats in the order they are in the list.
 */
class StandardBuildFragment : Fragment() {

    /**
     * Read lazily from the activity on first use, so it must not be touched before the fragment is
     * attached.
     */
    val player: Player by lazy {
        (activity as PlayerHolder).player
    }

    /**
     * Both branches read the realm from the activity; the first cast applies only when the
     * activity is the character creation screen.
     */
    private val realm: Realm by lazy {
        if (activity is CreateCharacterActivity) {
            (activity as CreateCharacterActivity).realm
        } else {
            (activity as RealmHolder).realm
        }
    }

    /**
     * Unlike player, this checks for a missing activity and uses the parent fragment instead;
     * whichever is used must implement PlayerHolder or the cast throws.
     */
    private fun getPlayerHolder(): PlayerHolder {
        // Fall back to the parent fragment when there is no activity
        return if (activity == null) {
            parentFragment as PlayerHolder
        } else {
            activity as PlayerHolder
        }
    }

    /**
     * The touch callback and helper below wrap this same adapter instance, and field initializers
     * run in order, so this must stay declared before them.
     */
    private val adapter = ReorderableScoreAdapter()

    private val itemMoveCallback = ItemMoveCallback(adapter)
    private val itemTouchHelper = ItemTouchHelper(itemMoveCallback)

    /**
     * Expects at least six scores in STR, DEX, CON, INT, WIS, CHA order; fewer raise an index
     * error inside the transaction.
     */
    private fun applyScores(scores: List<Int>) {
        realm.executeTransaction {
            // Scores are applied in STR, DEX, CON, INT, WIS, CHA order
            player.str = scores[0]
            player.dex = scores[1]
            player.con = scores[2]
            player.int = scores[3]
            player.wis = scores[4]
            player.cha = scores[5]
            // HP is not recalculated while a new character is being created
            if (activity !is CreateCharacterActivity) {
                // Max HP is the rolled HP plus the CON bonus once per level, and current HP is
                // reset to that new maximum.
                player.max_hp = player.rolled_hp + abilityBonus(player.con()) * player.level()
                player.hp = player.max_hp
            }
        }

        // Runs after the transaction has committed, so the labels read the new values.
        refreshModifiers()
    }

    /**
     * Assigns the standard scores to the stats, the highest score to the highest current stat,
     * and returns the mapping from stats to scores
     */
    fun assignScores(): Map<String, Int> {
        // mutableMapOf keeps insertion order, and overwriting a key keeps its place, so the values
        // later come out in the STR to CHA order applyScores expects.
        val stats = mutableMapOf(
                STR to player.str,
                DEX to player.dex,
                CON to player.con,
                INT to player.int,
                WIS to player.wis,
                CHA to player.cha
        )

        val bestStats = stats.toList().toMutableList()
        if (bestStats.size > 1) {
            // The sort is stable, so ties keep STR to CHA order. Example: STR 8, DEX 17 and the
            // rest 10 sort as DEX, CON, INT, WIS, CHA, STR and receive 15, 14, 13, 12, 10, 8.
            bestStats.sortByDescending { it.second }
        }

        var rank = 0
        for (pair in bestStats) {
            // rank runs from 0 to 5 over the six stats, matching the six standard scores.
            stats[pair.first] = getStandardScores()[rank++]
        }

        applyScores(stats.values.toList())
        return stats
    }

    fun refreshModifiers() {
        // Uses view!!, so this throws if called before onCreateView has returned a view or after
        // that view is destroyed.
        view!!.findViewById<TextView>(ViewIds.str_mod).text = player.formatAbilityBonus(STR, false)
        view!!.findViewById<TextView>(ViewIds.dex_mod).text = player.formatAbilityBonus(DEX, false)
        view!!.findViewById<TextView>(ViewIds.con_mod).text = player.formatAbilityBonus(CON, false)
        view!!.findViewById<TextView>(ViewIds.int_mod).text = player.formatAbilityBonus(INT, false)
        view!!.findViewById<TextView>(ViewIds.wis_mod).text = player.formatAbilityBonus(WIS, false)
        view!!.findViewById<TextView>(ViewIds.cha_mod).text = player.formatAbilityBonus(CHA, false)

        // Save labels pass whether the player has that save, unlike the modifier labels above,
        // which always pass false.
        view!!.findViewById<TextView>(ViewIds.str_save).text =
                player.formatAbilityBonus(STR, player.hasSave(STR))
        view!!.findViewById<TextView>(ViewIds.dex_save).text =
                player.formatAbilityBonus(DEX, player.hasSave(DEX))
        view!!.findViewById<TextView>(ViewIds.con_save).text =
                player.formatAbilityBonus(CON, player.hasSave(CON))
        view!!.findViewById<TextView>(ViewIds.int_save).text =
                player.formatAbilityBonus(INT, player.hasSave(INT))
        view!!.findViewById<TextView>(ViewIds.wis_save).text =
                player.formatAbilityBonus(WIS, player.hasSave(WIS))
        view!!.findViewById<TextView>(ViewIds.cha_save).text =
                player.formatAbilityBonus(CHA, player.hasSave(CHA))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds.new_character_standard_build, container, false)

        // The title and its underline show only on a tablet outside character creation.
        if (!ConfigUtils.isTablet(activity) || activity is CreateCharacterActivity) {
            rootView.findViewById<TextView>(ViewIds.title).visibility = View.GONE
            rootView.findViewById<View>(ViewIds.underline).visibility = View.GONE
        }

        // Resize layout
        val contentView = rootView.findViewById<LinearLayout>(ViewIds.stats_container)
        // Fires on every layout pass until the container has a non-zero size, then unregisters
        // itself so the resize runs once.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (contentView.measuredWidth > 0 && contentView.measuredHeight > 0) {
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Log.i(TAG, "Measured!")
                    // Notify the DialogFragment to change the size of the window
                    val holder = this@StandardBuildFragment.getPlayerHolder()
                    if (holder is UpdateDetailsFragment) {
                        holder.resizeWindow(contentView.width, contentView.height)
                    }
                }
            }
        })
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scores are assigned and written before the adapter is filled, so the list opens with the
        // ranked values in stat order.
        val stats = assignScores()

        adapter.scores.clear()
        adapter.scores.addAll(stats.values)

        adapter.setItemTouchListener { item ->
            itemTouchHelper.startDrag(item)
        }

        // Each reorder hands the new list to applyScores, which reads it in STR to CHA order.
        adapter.setOnChangeListener {
            applyScores(it)
        }

        view.findViewById<RecyclerView>(ViewIds.items).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(ViewIds.items).adapter = adapter

        // Attaching the helper to the same RecyclerView lets drags started from the adapter's
        // touch listener move its rows.
        itemTouchHelper.attachToRecyclerView(view.findViewById(ViewIds.items))
    }

    companion object {

        private val TAG = "StandardBuildFragment"
        /**
         * Six values, one per stat, highest first; assignScores indexes it by rank.
         */
        private val STANDARD_SCORES = arrayOf(15, 14, 13, 12, 10, 8)

        fun getTag() = TAG

        @JvmStatic fun getStandardScores() = STANDARD_SCORES
    }
}
