/*
 * Edits the name, hit die, spell ability and saving-throw proficiencies of the player class that
 * the host CreateClassActivity is building. Every widget change is written straight into that
 * activity's PlayerClass inside a transaction on the activity's memory realm. Views are looked up
 * through an id-keyed cache that is filled lazily and emptied when the view is destroyed. Checkbox
 * and hit-die listeners are attached after the widgets are populated and in onResume, and detached
 * in onPause. The proficiencies set mirrors the checked boxes and is stored as one comma-separated
 * string.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.realm.Realm
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.CreateClassActivity
import io.vokal.d20.core.model.PlayerClass
import rx.functions.Action1

class ClassDetailsFragment : RxFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Resolved from the host on first access, normally in onViewCreated, and then kept for the
     * fragment's lifetime; the cast inside fails if the host is not a CreateClassActivity.
     */
    val playerClass by lazy { PlayerClassProvider(this).getActivityPlayerClass() }

    val memoryRealm by lazy { ActivityRealmProvider(this).loadRealm() }

    /**
     * Maps a view id to its view so each findViewById runs once per view; null until the first
     * lookup.
     */
    private var cachedViews: HashMap<Int, View>? = null

    /**
     * Holds the localized ability names whose boxes are checked; mutableSetOf keeps insertion
     * order, which becomes the order of the saved string. As a field it outlives view recreation,
     * which onViewCreated relies on.
     */
    val proficiencies = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.add_new_class_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without clearing, lookups after the view is recreated would return the old, detached
        // views.
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        // Listeners are detached while paused so that views being torn down or restored do not
        // write into the realm; they are attached again in onResume.
        setSaveCheckListener(null)
        (findCachedView(ViewIds.class_hit_dice) as Spinner).onItemSelectedListener = null
    }

    override fun onResume() {
        super.onResume()
        setSaveCheckListener(this)
        (findCachedView(ViewIds.class_hit_dice) as Spinner).onItemSelectedListener = HitDiceSelectionListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(ViewIds.dialog_title_text) as TextView).text = getString(StringResourceIds.enter_class_details)

        // RxTextView.textChanges emits the current text on subscribe, so the name is saved and the
        // save button updated right away; bindToLifecycle ends the subscription at the matching
        // teardown event.
        RxTextView.textChanges(findCachedView(ViewIds.class_name) as EditText).bindToLifecycle(this)
                .subscribe(NameChangeHandler(this))


        // Each hit_dice entry is expected to be "d" plus a number, because the save transaction
        // drops the first character and parses the rest; for example, "d8" is stored as 8.
        val hitDieArrayAdapter = ArrayAdapter.createFromResource(activity, IntegerResources.hit_dice, android.R.layout.simple_spinner_item)
        hitDieArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (findCachedView(ViewIds.class_hit_dice) as Spinner).adapter = hitDieArrayAdapter
        // The stored die and spell ability are selected first, so the first selection callback
        // writes them back unchanged; a class without one starts at the first entry.
        (findCachedView(ViewIds.class_hit_dice) as Spinner).setSelection(maxOf(0, resources.getStringArray(IntegerResources.hit_dice).indexOf("d${playerClass.hitDice}")))
        (findCachedView(ViewIds.class_hit_dice) as Spinner).onItemSelectedListener = HitDiceSelectionListener(this)

        // Position 0 of spell_ability is saved as an empty string, so a class with no spell
        // ability maps back to the first entry through maxOf when indexOf returns -1.
        val spellArrayAdapter = ArrayAdapter.createFromResource(activity, IntegerResources.spell_ability, android.R.layout.simple_spinner_item)
        spellArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (findCachedView(ViewIds.class_spell_ablity) as Spinner).adapter = spellArrayAdapter
        (findCachedView(ViewIds.class_spell_ablity) as Spinner).setSelection(maxOf(0, resources.getStringArray(IntegerResources.spell_ability).indexOf(playerClass.spellAbility)))
        (findCachedView(ViewIds.class_spell_ablity) as Spinner).onItemSelectedListener = SpellAbilitySelectionListener(this)

        // A non-empty set means the view is being rebuilt after the boxes were already set, so
        // the in-memory set wins over the stored string.
        if (proficiencies.isNotEmpty()) {
            (findCachedView(ViewIds.str_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.strength))
            (findCachedView(ViewIds.dex_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.dexterity))
            (findCachedView(ViewIds.con_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.constitution))
            (findCachedView(ViewIds.int_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.intelligence))
            (findCachedView(ViewIds.wis_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.wisdom))
            (findCachedView(ViewIds.cha_save_checkbox) as CheckBox).isChecked = proficiencies.contains(getString(StringResourceIds.charisma))
        } else {
            // Matching below is a substring test on the joined string, not a split into names.
            val proficiency = playerClass.proficiency
            // A null or blank string leaves every box unchecked and the set empty.
            if (!proficiency.isNullOrBlank()) {
                (findCachedView(ViewIds.str_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.strength))
                (findCachedView(ViewIds.dex_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.dexterity))
                (findCachedView(ViewIds.con_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.constitution))
                (findCachedView(ViewIds.int_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.intelligence))
                (findCachedView(ViewIds.wis_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.wisdom))
                (findCachedView(ViewIds.cha_save_checkbox) as CheckBox).isChecked = playerClass.proficiency.contains(getString(StringResourceIds.charisma))
                // The set starts from the stored abilities, so a later toggle keeps them.
                proficiencies.addAll(listOf(StringResourceIds.strength, StringResourceIds.dexterity, StringResourceIds.constitution, StringResourceIds.intelligence,
                        StringResourceIds.wisdom, StringResourceIds.charisma).map { getString(it) }.filter { playerClass.proficiency.contains(it) })
            }
        }
        // Attached only after the boxes are set, so the programmatic isChecked calls above do not
        // trigger saves.
        setSaveCheckListener(this)
    }

    /**
     * Updates the set, then rewrites the whole stored string. For example, checking two boxes in
     * the order A then B gives "A, B", and unchecking A leaves "B". Adding a name already in the
     * set changes nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            proficiencies.add(getAbilityName(buttonView.id))
        } else {
            proficiencies.remove(getAbilityName(buttonView.id))
        }
        memoryRealm.executeTransaction(ProficiencySaveTransaction(this))
    }


    /**
     * Runs inside executeTransaction, where the managed PlayerClass may be modified; joinToString
     * uses ", " as the separator.
     */
    private class ProficiencySaveTransaction(val parent: ClassDetailsFragment) : Realm.Transaction {

        override fun execute(realm: Realm) {
            parent.playerClass.proficiency = parent.proficiencies.joinToString()
        }
    }

    /**
     * Turns a checkbox id into its localized ability name, which is the same string that
     * onViewCreated searches for. Any other id yields "".
     */
    fun getAbilityName(id: Int): String {
        return when {
            id == ViewIds.str_save_checkbox -> getString(StringResourceIds.strength)
            id == ViewIds.dex_save_checkbox -> getString(StringResourceIds.dexterity)
            id == ViewIds.con_save_checkbox -> getString(StringResourceIds.constitution)
            id == ViewIds.int_save_checkbox -> getString(StringResourceIds.intelligence)
            id == ViewIds.wis_save_checkbox -> getString(StringResourceIds.wisdom)
            id == ViewIds.cha_save_checkbox -> getString(StringResourceIds.charisma)
            else -> ""
        }
    }

    /**
     * Reads the class being edited from the host activity. Calling this before the fragment is
     * attached fails on the cast.
     */
    private class PlayerClassProvider(val parent: ClassDetailsFragment) {
        fun getActivityPlayerClass(): PlayerClass {
            return (parent.activity as CreateClassActivity).getPlayerClass()
        }
    }

    /**
     * The realm belongs to the activity; this fragment only runs transactions on it.
     */
    private class ActivityRealmProvider(val parent: ClassDetailsFragment) {
        fun loadRealm(): Realm {
            return (parent.activity as CreateClassActivity).getMemoryRealm()
        }
    }

    private class NameChangeHandler(val parent: ClassDetailsFragment) : Action1<CharSequence> {

        /**
         * The save button is enabled only for a non-blank name; the safe cast skips this when the
         * host is not a CreateClassActivity, while the save below still goes through memoryRealm.
         */
        override fun call(charSequence: CharSequence?) {
            (parent.activity as? CreateClassActivity)?.getSaveButton()?.isEnabled = !charSequence.isNullOrBlank()
            parent.memoryRealm.executeTransaction(NameSaveTransaction(this, charSequence))
        }
    }

    private class NameSaveTransaction(val parent: NameChangeHandler, val name: CharSequence?) : Realm.Transaction {

        override fun execute(realm: Realm) {
            // The non-null assertion throws on a null name; the values arriving here come from the
            // EditText's text.
            parent.parent.playerClass.name = name!!.toString()
        }
    }

    private class HitDiceSelectionListener(val parent: ClassDetailsFragment) : AdapterView.OnItemSelectedListener {
        /**
         * Left empty, so the stored hit die stays as it was.
         */
        override fun onNothingSelected(parentView: AdapterView<*>) {

        }

        override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
            // Also fires for the selection made in onViewCreated, which writes back the value that
            // was already stored.
            parent.memoryRealm.executeTransaction(HitDiceSaveTransaction(this, position))
        }
    }

    private class HitDiceSaveTransaction(val parent: HitDiceSelectionListener, val position: Int) : Realm.Transaction {

        override fun execute(realm: Realm) {
            // The position indexes the same array the adapter was built from; for example, "d12"
            // becomes "12" and then 12.
            parent.parent.playerClass.hitDice = parent.parent.resources.getStringArray(IntegerResources.hit_dice)[position].substring(1).toInt()
        }
    }

    private class SpellAbilitySelectionListener(val parent: ClassDetailsFragment) : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parentView: AdapterView<*>) {

        }

        override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
            parent.memoryRealm.executeTransaction(SpellAbilitySaveTransaction(this, position))
        }
    }

    private class SpellAbilitySaveTransaction(val parent: SpellAbilitySelectionListener, val position: Int) : Realm.Transaction {

        override fun execute(realm: Realm) {
            // Position 0 stores an empty string, and any other position stores that array entry,
            // so the first entry means no spell ability.
            parent.parent.playerClass.run {
                spellAbility = (
                        if (position == 0) {
                            ""
                        } else {
                            parent.parent.resources.getStringArray(IntegerResources.spell_ability)[position]
                        })
            }
        }
    }

    /**
     * Passing null detaches all six listeners, as onPause does, and passing the fragment attaches
     * them again.
     */
    fun setSaveCheckListener(listener: CompoundButton.OnCheckedChangeListener?) {
        (findCachedView(ViewIds.str_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
        (findCachedView(ViewIds.dex_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
        (findCachedView(ViewIds.con_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
        (findCachedView(ViewIds.int_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
        (findCachedView(ViewIds.wis_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
        (findCachedView(ViewIds.cha_save_checkbox) as CheckBox).setOnCheckedChangeListener(listener)
    }

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(viewId: Int): View? {
        // Created on first use and never set back to null; clearViewCache only empties it.
        if (cachedViews === null) {
            cachedViews = HashMap()
        }

        // view!! throws when the fragment has no view, that is, before onCreateView or after
        // onDestroyView. A miss runs findViewById and stores its result under that id.
        return cachedViews?.getOrPut(viewId, { view!!.findViewById(viewId) })
    }

    fun clearViewCache() {
        // Called from onDestroyView so the next view's lookups refill the cache with fresh views.
        cachedViews?.clear()
    }
}
