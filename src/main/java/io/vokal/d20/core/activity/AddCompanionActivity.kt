/*
 * Shows the monsters stored in Realm as a list the user narrows with a name search, a type
 * spinner, a challenge-rating spinner and a sort switch. The four filter fields are shared state:
 * each widget listener updates one field and then calls applyFilters, which rebuilds a query from
 * all four and hands the result to the MonsterListAdapter through buildList. applyFilters does
 * nothing and returns false until onCreate has attached the adapter. Choosing a monster's name
 * returns its id to the caller as the activity result, while choosing its key opens a
 * MonsterDetailsActivity.
 */
package io.vokal.d20.core.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Switch
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.ItemIds
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.adapter.MonsterListAdapter
import io.vokal.d20.core.adapter.MonsterSelectionListener
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Monster
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ResourceText
import kotlin.properties.Delegates

class AddCompanionActivity : BaseActivity(), SearchView.OnQueryTextListener, MonsterSelectionListener, RealmHolder {

    /**
     * When true, the list is ordered by challenge rating and broken into headed groups instead of
     * by name.
     */
    private var sortEnabled = false
    /**
     * Holds the type spinner's current item; the value "all" (in any case) turns this filter off.
     */
    private var typeFilter = ""
    /**
     * Holds the challenge-rating spinner's current item; the value "all" (in any case) turns this
     * filter off.
     */
    private var crFilter = ""
    /**
     * Holds the search box's current text, matched case-insensitively as a substring of the
     * monster name.
     */
    private var nameQuery = ""

    /** The player to add the selected companion to */
    @set:JvmName("assignPlayer") private var player: Player by Delegates.notNull()

    companion object {
        private val TAG = "AddCompanionActivity"
        /** Name of the Intent parameter that holds the key to the player */
        @JvmStatic @get:JvmName("getPlayerKey")
        val PARAM_NAME = "name"
        // The names HomeFragment and AttackFragment start this screen with.
        val paramName get() = PARAM_NAME
        // Returns the same value as PARAM_NAME and paramName; the three names read one key.
        val EXTRA_PLAYER_KEY get() = PARAM_NAME
    }

    /** The stored connection to an instance of the Realm database. */
    override val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(this@AddCompanionActivity)) }

    /**
     * Creates a list of [Any] objects based on a given [RealmResults] instance and returns it.
     * Use this to sort and categorize [Monster] items from a query.
     */
    private fun buildList(results: RealmResults<Monster>): ArrayList<Any> {
        // Holds a mix of types: Monster rows plus, when sorting, String headings that the adapter
        // receives alongside them.
        val newList = ArrayList<Any>()
        // Starts below any non-negative rating, so the first monster always gets a heading.
        var lastRatio = -1.0

        if (sortEnabled) {
            val monsters = results.toMutableList()
            if (monsters.size > 1) {
                // Sorts by the numeric value of the rating, because a string sort would put "1/2"
                // after "1".
                monsters.sortWith(Comparator { monster1: Monster, monster2: Monster ->
                    return@Comparator compareValues(parseCr(monster1.cr), parseCr(monster2.cr))
                })
            }
            // For ratings "1/4", "1/2", "1", "1" the output is "1/4", m1, "1/2", m2, "1", m3, m4.
            // A heading is added only when the rating goes up, so equal ratings share one heading.
            for (monster in monsters) {
                val ratio = parseCr(monster.cr)
                // Category heading based on challenge rating
                if (parseCr(monster.cr) > lastRatio) {
                    newList.add(monster.cr)
                    lastRatio = ratio
                }

                newList.add(monster)
            }
        } else {
            for (result in results) {
                newList.add(result)
            }
        }

        return newList
    }

    /** Sets the reference [Player] used by this [android.app.Activity] */
    private fun setPlayer(player: Player) {
        this.player = player
    }

    /**
     * Updates the [MonsterListAdapter]'s list using the persisted filter and display preferences
     * @return True if the [MonsterListAdapter] was properly updated
     */
    private fun applyFilters(): Boolean {
        val monsterList: RecyclerView = findViewById(ViewIds.monster_list)
        val adapter = monsterList.adapter
        // If the list has no MonsterListAdapter yet, nothing is queried and false is
        // returned.
        if (adapter is MonsterListAdapter) {
            // Each filter below is added to this same query object, so the conditions combine with
            // AND.
            val filteredResults: RealmQuery<Monster>?

            filteredResults = if (!TextUtils.isEmpty(nameQuery)) {
                realm.where(Monster::class.java).contains("name", nameQuery, Case.INSENSITIVE)
            } else {
                realm.where(Monster::class.java)
            }

            // Applies the type condition only when the spinner is not on "all".
            if (!typeFilter.equals("all", true) && filteredResults != null) {
                filteredResults.contains("type", typeFilter, Case.INSENSITIVE)
            }

            if (!crFilter.equals("all", true) && filteredResults != null) {
                filteredResults.contains("cr", crFilter, Case.INSENSITIVE)
            }

            // Runs the built query.
            val sortedFilteredResults = filteredResults?.findAll()!!

            if (sortEnabled) {
                sortedFilteredResults.sort(arrayOf("cr", "name"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
            } else {
                sortedFilteredResults.sort("name")
            }
            // Runs buildList on the results, so headings are added when sorting is on.
            adapter.setItems(this@AddCompanionActivity.buildList(sortedFilteredResults))
            return true
        }
        return false
    }

    /** Parses a string representing a two integer values divided by a forward slash (see: fraction) to a [Double] value */
    fun parseCr(ratio: String): Double {
        return if (ratio.contains("/")) {
            val dividedValue = ratio.split("/")
            dividedValue[0].toDouble() / dividedValue[1].toDouble()
        } else {
            ratio.toDouble()
        }
    }

    /**
     * Returns the chosen monster's id under the "MonsterId" extra with RESULT_OK to the activity
     * that started this one for a result, then closes this screen.
     */
    override fun onMonsterNameSelected(monsterId: String) {
        val data = Intent()
        data.putExtra("MonsterId", monsterId)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Opens the details screen without closing this one, so the user comes back to the same
     * filtered list.
     */
    override fun onMonsterKeySelected(monsterKey: String) {
        // Start a new MonsterDetailsActivity and show the selected Monster
        val newIntent = Intent(this@AddCompanionActivity, MonsterDetailsActivity::class.java)
        newIntent.putExtra(MonsterDetailsActivity.monsterNameKey, monsterKey)
        startActivity(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.add_companion)

        // Set the toolbar and title
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this@AddCompanionActivity, StringResourceIds.add_companion))

        // Reads the player key from the launching Intent and loads that Player. This is also the
        // first use of realm, so the lazy database connection opens here.
        setPlayer(realm.where(Player::class.java).equalTo("key", intent.getStringExtra(PARAM_NAME)).findFirst())

        // The first list is built from all monsters with no filter.
        val results = realm.where(Monster::class.java).findAll()
        // Sort the list with the default ordering
        results.sort("name")

        // Generate the types list
        val typeListAdapter = ArrayAdapter.createFromResource(this@AddCompanionActivity, IntegerResources.monster_types, android.R.layout.simple_spinner_item)
        typeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(ViewIds.type_spinner).adapter = typeListAdapter

        // Choosing a type stores it and refreshes the list using all the current filters.
        findViewById<Spinner>(ViewIds.type_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, itemView: View?, position: Int, id: Long) {
                typeFilter = findViewById<Spinner>(ViewIds.type_spinner).getItemAtPosition(position) as String
                applyFilters()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Do nothing
            }
        }

        // Generate the challenge rating list
        val crListAdapter = ArrayAdapter.createFromResource(this@AddCompanionActivity, IntegerResources.challenge_rating, android.R.layout.simple_spinner_item)
        crListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(ViewIds.cr_spinner).adapter = crListAdapter

        // Choosing a challenge rating works the same way as the type spinner, with crFilter.
        findViewById<Spinner>(ViewIds.cr_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, itemView: View?, position: Int, id: Long) {
                crFilter = findViewById<Spinner>(ViewIds.cr_spinner).getItemAtPosition(position) as String
                applyFilters()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // Do nothing
            }
        }

        // Turning the switch on or off rebuilds the list so headings are added or removed.
        findViewById<Switch>(ViewIds.sort_switch).setOnCheckedChangeListener { monsterSwitch, enabled ->
            sortEnabled = enabled
            applyFilters()
        }

        // Load the monster list view into a list adapter

        val monsterList = findViewById<RecyclerView>(ViewIds.monster_list)
        monsterList.layoutManager = LinearLayoutManager(this@AddCompanionActivity, LinearLayoutManager.VERTICAL, false)
        // Attaching the adapter here is what lets later applyFilters calls do work.
        monsterList.adapter = MonsterListAdapter(this@AddCompanionActivity.buildList(results), this@AddCompanionActivity)
        (monsterList.adapter as MonsterListAdapter).listener = this
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(ItemIds.search_menu, menu)
        // Connects the menu's SearchView to the system search setup for this activity and sends
        // text changes to onQueryTextChange.
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchView = MenuItemCompat.getActionView(menu.findItem(ViewIds.search_item)) as SearchView?
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        searchView?.setOnQueryTextListener(this@AddCompanionActivity)

        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behavior.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (findViewById<RecyclerView>(ViewIds.monster_list).adapter is MonsterListAdapter) {
            // Throws if the SearchView passes null text, and only runs once the list adapter
            // exists.
            nameQuery = newText!!
            return applyFilters()
        }
        return false
    }

}
