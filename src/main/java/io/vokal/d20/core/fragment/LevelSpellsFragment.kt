/*
 * Lists a player's spells by level and lets the user add more. onCreateView takes the player from
 * the PlayerHolder activity and flattens it with buildItems into one list: a title marker, the
 * player's classes, then per-level slot rows each followed by their spells. That list goes to a
 * SpellListAdapter. The add button starts AddSpellActivity for a result, and onActivityResult then
 * attaches the chosen spell inside a Realm transaction, rebuilds the list and reports the outcome
 * in a snackbar.
 */
package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.segment.analytics.Analytics
import io.realm.Realm
import io.realm.RealmResults
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.AddSpellActivity
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Spell
import io.vokal.d20.core.model.slotsForLevel
import io.vokal.d20.core.util.ConfigUtils
import kotlin.properties.Delegates

class LevelSpellsFragment : Fragment() {
    companion object {
        private val tag = "LevelSpellsFragment"
        /**
         * Request code for AddSpellActivity; onActivityResult ignores results that carry any other
         * code.
         */
        private val requestCode = 1
        private val nameKey = "name"

        // The fragment's player, adapter and a fresh list, and its tag and codes, for the row holders and LevelSpellsCompanion.
        val ANALYTICS get() = tag
        fun playerOf(fragment: LevelSpellsFragment) = fragment.player
        fun adapterOf(fragment: LevelSpellsFragment) = fragment.adapter
        fun spellListOf(fragment: LevelSpellsFragment) = fragment.buildItems()
        @JvmStatic fun getLogTag() = tag
        @JvmStatic fun getRequestCode() = requestCode
        @JvmStatic fun getNameKey() = nameKey
    }

    fun getPlayer() = player

    /**
     * These notNull delegates throw IllegalStateException if read before onCreateView assigns
     * them, so onResume and onActivityResult depend on the view having been created.
     */
    private var adapter: SpellListAdapter by Delegates.notNull()
    /**
     * JvmName gives the generated getter a JVM name that differs from the explicit getPlayer()
     * above.
     */
    @get:JvmName("currentPlayer") private var player: Player by Delegates.notNull()
    private var spellContainer: View by Delegates.notNull()

    /**
     * Built from the activity on first read, so that first read must happen while the fragment is
     * attached.
     */
    val analytics: Analytics by lazy {
        Analytics.with(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds.level_spells, container, false)
        rootView.findViewById<RecyclerView>(ViewIds.spells_view).setHasFixedSize(true)
        player = (activity as PlayerHolder).player
        spellContainer = rootView.findViewById<CoordinatorLayout>(ViewIds.spell_container)
        rootView.findViewById<FloatingActionButton>(ViewIds.add_spell).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, AddSpellActivity::class.java)
                intent.putExtra(nameKey, player.key)
                // Started from this fragment rather than the activity, so the result reaches this
                // fragment's onActivityResult.
                startActivityForResult(intent, requestCode)
            }
        })
        rootView.findViewById<RecyclerView>(ViewIds.spells_view).layoutManager = LinearLayoutManager(activity)
        val items = buildItems()
        adapter = SpellListAdapter(this, items)
        rootView.findViewById<RecyclerView>(ViewIds.spells_view).adapter = adapter
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Header, the player's classes, then the spells grouped under a slot row per level
    private fun buildItems(): ArrayList<Any> {
        val spells: RealmResults<Spell> = player.spells.where().findAll()
        // The grouping loop relies on ascending level order. With levels 1 then 0, the level-0
        // spell would land under the level-1 slot row.
        spells.sort("level")
        val items = ArrayList<Any>()
        items.add("title")
        items.addAll(player.classes)
        // Starts below every level, so the first spell always opens a slot row. Spells at levels
        // 0, 0 and 1 give SpellSlots(0), two spells, SpellSlots(1), one spell. With no spells,
        // only the title and classes remain.
        var level = -1;
        for (spell in spells) {
            if (spell.level > level) {
                items.add(SpellSlots(spell.level, slotsForLevel(player, spell.level), 0))
                level = spell.level
            }

            items.add(spell)
        }

        return items
    }

    override fun onResume() {
        super.onResume()
        // Redraws the existing rows on return without calling buildItems.
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(LevelSpellsFragment.tag, "Result!")
        if (requestCode == LevelSpellsFragment.requestCode && resultCode == Activity.RESULT_OK) {
            // The activity must implement RealmHolder. The lookup and the list change run in one
            // transaction.
            val realm = (activity as RealmHolder).realm
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(transactionRealm: Realm) {
                    // Takes the first spell whose name equals the SpellId extra.
                    val spell = realm.where(Spell::class.javaObjectType).equalTo("name", data?.getStringExtra("SpellId")).findFirst()
                    // A spell already on the player is not added again; only the duplicate message
                    // is shown.
                    if (!player.spells.contains(spell)) {
                        player.spells.add(spell)

                        val snackbar = Snackbar.make(spellContainer, StringResourceIds.spell_added, Snackbar.LENGTH_LONG)
                        snackbar.setAction(StringResourceIds.okay, object : View.OnClickListener {
                            override fun onClick(view: View) {
                                snackbar.dismiss()
                            }

                        }).setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()

                        // Rebuilds the whole list so the new spell sits under its level's slot
                        // row, and that row is added if the level is new.
                        adapter.setSpells(buildItems())
                    } else {
                        val snackbar = Snackbar.make(spellContainer, StringResourceIds.duplicate_spell, Snackbar.LENGTH_LONG)
                        snackbar.setAction(StringResourceIds.okay, object : View.OnClickListener {
                            override fun onClick(view: View) {
                                snackbar.dismiss()
                            }

                        }).setActionTextColor(ConfigUtils.getColorCompat(activity, ColorResources.primary)).show()
                    }
                }
            })
        }
    }
}
