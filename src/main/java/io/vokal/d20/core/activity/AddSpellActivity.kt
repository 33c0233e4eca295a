/*
 * Lists the spells stored in Realm so the user can pick one for a character, and returns the
 * chosen spell's id to the caller as the activity result. onCreate loads the player named by the
 * PARAM_NAME extra. It wires the class and level spinners, the sort switch and the search view to
 * listeners that each store a filter in a field and call applyFilters. applyFilters builds a Realm
 * query from all four fields and passes the result through buildSpellList to the adapter. The add
 * button starts NewSpellActivity, and when that returns RESULT_OK, onActivityResult reruns the
 * same query so the list is refreshed.
 */
package io.vokal.d20.core.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.vokal.d20.core.R
import io.vokal.d20.core.adapter.SpellListAdapter
import io.vokal.d20.core.adapter.SpellSelectionListener
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Spell
import io.vokal.d20.core.util.ResourceText
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.add_spells.*

/**
 * Activity that allows you to browse through all of the available spells and add them to your
 * character.
 */
class AddSpellActivity : BaseActivity(), SearchView.OnQueryTextListener, SpellSelectionListener, RealmHolder {

    // Set by SortSwitchListener; when true the query sorts by level then name, and buildSpellList
    // inserts level headers.
    private var sortByLevel = false
    // Spinner position from LevelSpinnerListener; position 0 means no level filter, and any other
    // position n matches spells of level n - 1.
    private var levelFilter = 0
    // Text of the selected class spinner entry; an entry containing "all", in any case, turns the
    // class filter off.
    private var classFilter = ""
    // Last text from the search view, matched case-insensitively anywhere in the spell name.
    private var searchQuery = ""

    // Opened on first use with the shared D20Config; onCreate is the first code to touch it.
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    companion object {
        /**
         * PARAM_NAME is the intent extra that holds the key of the player onCreate loads.
         */
        @JvmStatic @get:JvmName("getAlreadySelected")
        var PARAM_NAME = "name"
            private set
        /**
         * Tags the NewSpellActivity launch so onActivityResult can recognize its result.
         */
        var requestCode = 112
            private set
    }

    // Must be assigned in onCreate before any read, because reading a Delegates.notNull property
    // before assignment throws.
    private var player by Delegates.notNull<Player>()

    // When sorting by level, each new level is preceded by its level number as a header item.
    private fun buildSpellList(spells: RealmResults<Spell>): ArrayList<Any> {
        val items = ArrayList<Any>()
        if (sortByLevel) {
            // Starts below level 0, so a first spell of level 0 or higher always gets a header. A
            // header is added only when the level rises, so spells must arrive sorted by level:
            // for levels 0, 0, 1 the list is [0, spell, spell, 1, spell].
            var lastLevel = -1
            for (spell in spells) {
                if (spell.level > lastLevel) {
                    items.add(spell.level)
                    lastLevel = spell.level
                }
                items.add(spell)
            }
        } else {
            for (spell in spells) {
                items.add(spell)
            }
        }
        return items
    }

    // Rebuilds the list from the current search, class and level filters. It returns false, and
    // changes nothing, while the adapter is not yet a SpellListAdapter.
    private fun applyFilters(): Boolean {
        val adapter = spell_list.adapter
        if (adapter is SpellListAdapter) {
            // A blank query skips the name condition, so every spell stays a candidate.
            val builder = if (TextUtils.isEmpty(searchQuery)) {
                realm.where(Spell::class.java)
            } else {
                realm.where(Spell::class.java)
                        .contains("name", searchQuery, Case.INSENSITIVE)
            }

            if (!classFilter.contains("all", ignoreCase = true)) {
                // Matches when the selected class text appears anywhere in the spell's classes
                // field, ignoring case.
                builder?.contains("classes", classFilter, Case.INSENSITIVE)
            }

            if (levelFilter > 0) {
                // Converts the spinner position to a level, for example position 3 keeps only
                // spells of level 2.
                builder?.equalTo("level", levelFilter - 1)
            }

            val spells = builder?.findAll()!!
            // Level-then-name order keeps each level's spells together, which buildSpellList needs
            // to add one header per level.
            if (sortByLevel) {
                spells.sort(arrayOf("level", "name"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
            } else {
                spells.sort("name")
            }
            // Replaces the adapter's whole item list; the true return tells the search view the
            // change was handled.
            adapter.setItems(buildSpellList(spells))
            return true
        }
        return false
    }

    // Hands the spell id back under the "SpellId" extra and closes the screen; this activity does
    // not itself add the spell to the player.
    override fun onSpellClicked(spellId: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("SpellId", spellId)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    // Opens the spell's details on top of this list without finishing, so going back returns to
    // the same filtered list.
    override fun onViewDetails(spellId: String) {
        val intent = Intent(this, SpellDetailsActivity::class.java)
        intent.putExtra(SpellDetailsActivity.PARAM_SPELL_ID, spellId)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the NewSpellActivity launch triggers a refresh, rebuilding
        // the applyFilters query so the new spell appears under the current filters.
        if (requestCode == AddSpellActivity.requestCode && resultCode == RESULT_OK) {
            val adapter = spell_list.adapter
            if (adapter is SpellListAdapter) {
                val builder = if (TextUtils.isEmpty(searchQuery)) {
                    realm.where(Spell::class.java)
                } else {
                    realm.where(Spell::class.java)
                            .contains("name", searchQuery, Case.INSENSITIVE)
                }

                if (!classFilter.contains("all", ignoreCase = true)) {
                    builder?.contains("classes", classFilter, Case.INSENSITIVE)
                }

                if (levelFilter > 0) {
                    builder?.equalTo("level", levelFilter - 1)
                }

                val spells = builder?.findAll()!!
                if (sortByLevel) {
                    spells.sort(arrayOf("level", "name"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                } else {
                    spells.sort("name")
                }
                adapter.setItems(buildSpellList(spells))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.add_spells)

        setSupportActionBar(toolbar)

        supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, R.string.add_spell))

        // Looks up the player whose key came in the PARAM_NAME extra; both the adapter and the
        // class preselection below use it.
        player = realm.where(Player::class.java)
                .equalTo("key", intent.getStringExtra(PARAM_NAME))
                .findFirst()

        // Initial list of every spell, ordered by level only; the filters replace it once the
        // spinners report their selections.
        val results = realm.where(Spell::class.java).findAll()
        results.sort("level")
        // Both spinners are filled from string array resources: the class spinner's item text
        // becomes classFilter, and the level spinner's position becomes levelFilter.
        val classesAdapter = ArrayAdapter.createFromResource(this, R.array.classes_array, android.R.layout.simple_spinner_item)
        classesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classes_spinner.adapter = classesAdapter
        classes_spinner.onItemSelectedListener = ClassSpinnerListener(this)
        val levelsAdapter = ArrayAdapter.createFromResource(this, R.array.levels_array, android.R.layout.simple_spinner_item)
        levelsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        levels_spinner.adapter = levelsAdapter
        levels_spinner.onItemSelectedListener = LevelSpinnerListener(this)
        sort_switch.setOnCheckedChangeListener(SortSwitchListener(this))

        val classesArray: Array<out String> = resources.getStringArray(R.array.classes_array)
        // This preselects the first of the player's classes that the spinner offers, and turns on
        // level sorting. The switch listener runs now, before the adapter is set below, so
        // its applyFilters call does nothing. The class filter is applied once the spinner reports
        // its selection.
        for (multiClass in player.classes) {
            if (classesArray.contains(multiClass.cls?.name)) {
                classes_spinner.setSelection(classesArray.indexOf(multiClass.cls?.name))
                sort_switch.isChecked = true
                break
            }
        }

        // false means items are not laid out in reverse.
        spell_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Until this adapter is set, every applyFilters call does nothing, so later filter changes
        // take effect only from this point.
        spell_list.adapter = SpellListAdapter(buildSpellList(results), player, this)
        (spell_list.adapter as SpellListAdapter).listener = this
        add_new_spell.setOnClickListener(AddSpellButtonListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The search item's action view gets this activity's searchable configuration and passes
        // every text change to onQueryTextChange.
        val searchView = MenuItemCompat.getActionView(menu.findItem(R.id.search_item)) as SearchView?
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView?.setOnQueryTextListener(this)

        return true
    }

    // Filters as the user types; before the list adapter exists the text is not stored and false
    // is returned.
    override fun onQueryTextChange(newText: String?): Boolean {
        val adapter = spell_list.adapter

        if (adapter is SpellListAdapter) {
            searchQuery = newText!!
            return applyFilters()
        }

        return false
    }

    // Returning false leaves submit handling to the SearchView's default behavior.
    override fun onQueryTextSubmit(query: String?): Boolean = false

    // Each of these listener classes holds the activity, stores one filter value in its field and
    // reruns applyFilters.
    private class ClassSpinnerListener(private val activity: AddSpellActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
            activity.classFilter = activity.classes_spinner.getItemAtPosition(position) as String
            activity.applyFilters()
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {}
    }

    private class LevelSpinnerListener(private val activity: AddSpellActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
            activity.levelFilter = position
            activity.applyFilters()
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {}
    }

    private class SortSwitchListener(private val activity: AddSpellActivity) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            activity.sortByLevel = isChecked
            activity.applyFilters()
        }
    }

    // Starts NewSpellActivity for a result tagged with requestCode, the code onActivityResult
    // checks.
    private class AddSpellButtonListener(private val activity: AddSpellActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val intent = Intent(activity, NewSpellActivity::class.java)
            activity.startActivityForResult(intent, AddSpellActivity.requestCode)
        }
    }
}
