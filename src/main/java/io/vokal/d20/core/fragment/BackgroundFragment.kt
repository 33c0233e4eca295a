/*
 * Shows a player's notes, class features, feats, race traits and background traits as one flat
 * RecyclerView list, and lets the user add or edit entries. buildItems reads the Realm-backed
 * player and emits each non-empty group as an Int header marker followed by its model objects.
 * Every confirmed dialog first writes through a Realm transaction and then hands a freshly built
 * list to DetailsAdapter.setDetails, and returning from either selection activity refreshes the
 * list the same way. The host activity must implement PlayerHolder, onCreateView must run before
 * any dialog or result callback since it assigns adapter, and the Realm instance is closed in
 * onDestroy.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.vokal.d20.core.activity.SelectClassFeaturesActivity
import io.vokal.d20.core.activity.SelectFeatActivity
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.ClassFeature
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Feat
import io.vokal.d20.core.model.Note
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.Race
import io.vokal.d20.core.model.Trait
import kotlin.properties.Delegates

class BackgroundFragment : Fragment() {
    /**
     * Opened lazily and cached, so every transaction in this fragment uses the same instance;
     * onDestroy reads it to close it, so if nothing was written before then, the instance is
     * opened at that point only to be closed.
     */
    val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(activity)) }
    /**
     * Resolved once from the host activity; a host that does not implement PlayerHolder makes the
     * first access throw ClassCastException.
     */
    val player: Player by lazy { (activity as PlayerHolder).player }
    /**
     * Assigned in onCreateView; reading it earlier throws IllegalStateException, which is why
     * dialog callbacks and onActivityResult depend on the view having been created.
     */
    var adapter: DetailsAdapter by Delegates.notNull<DetailsAdapter>()
    /**
     * Has no backing field, so every read runs buildItems again and returns a new list that
     * reflects the current Realm data.
     */
    val items: ArrayList<Any>
        get() = buildItems()
    private var backgroundContainer: View by Delegates.notNull<View>()

    /**
     * Emits the CLASS_FEATURE_TYPE marker only when there is at least one feature, so an empty
     * group adds nothing and no header is shown without rows; two features give [2, f1, f2].
     */
    private fun classFeatureItems(items: RealmList<ClassFeature>): kotlin.collections.ArrayList<kotlin.Any> {
        val result = ArrayList<Any>()

        if (items.size > 0) {
            result.add(CLASS_FEATURE_TYPE)
            result.addAll(items)
        }

        return result
    }

    /**
     * Builds the Trait outside the transaction and appends it to the model's managed traits list
     * inside it; a model that is neither Race nor Background still opens a transaction but changes
     * nothing.
     */
    private fun addTrait(dialogView: View, model: RealmModel) {
        val title = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                .text.toString()
        val description = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                .text.toString()

        // The key joins the title and the current millisecond time, so adding "Keen" at time 123
        // gives key "Keen:123", and two traits with the same title get different keys unless they
        // are created in the same millisecond.
        val trait = Trait(title + ":" + System.currentTimeMillis(), title, description)
        realm.executeTransaction {
            when(model) {
                is Race -> {
                    model.traits.add(trait)
                }
                is Background -> {
                    model.traits.add(trait)
                }
            }
        }
    }

    /**
     * Realm only allows managed objects to be changed inside a write transaction; all three fields
     * are set in one transaction so they commit together.
     */
    private fun applyFeatEdit(feat: Feat, dialogView: View) {
        realm.executeTransaction {
            feat.name = (dialogView.findViewById(io.vokal.d20.core.ViewIds.title) as EditText)
                    .text.toString()
            feat.prerequisite = (dialogView.findViewById(io.vokal.d20.core.ViewIds.prerequisite) as EditText)
                    .text.toString()
            feat.description = (dialogView.findViewById(io.vokal.d20.core.ViewIds.description) as EditText)
                    .text.toString()
        }
    }

    private fun applyNoteEdit(note: Note, dialogView: View) {
        realm.executeTransaction {
            note.title = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                    .text.toString()
            note.description = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                    .text.toString()
        }
    }

    private fun applyTraitEdit(trait: Trait, dialogView: View) {
        realm.executeTransaction {
            trait.name = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                    .text.toString()
            trait.description = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                    .text.toString()
        }
    }

    /**
     * Same header-then-rows pattern as the other group helpers, using FEAT_TYPE as the marker.
     */
    private fun featItems(items: RealmList<Feat>): kotlin.collections.ArrayList<kotlin.Any> {
        val result = ArrayList<Any>()

        if (items.size > 0) {
            result.add(FEAT_TYPE)
            result.addAll(items)
        }

        return result
    }

    /**
     * The new note is appended to player.notes, and since notes form the first section of
     * buildItems, it shows up near the top of the list after the refresh.
     */
    private fun addNoteFromView(dialogView: View) {
        val title = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                .text.toString()
        val description = (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                .text.toString()

        // The same title-plus-millisecond key scheme as for traits.
        val note = Note(title + ":" + System.currentTimeMillis(), title, description)
        realm.executeTransaction {
            player.notes.add(note)
        }
    }

    private fun noteItems(items: RealmList<Note>): kotlin.collections.ArrayList<kotlin.Any> {
        val result = ArrayList<Any>()

        if (items.size > 0) {
            result.add(NOTE_TYPE)
            result.addAll(items)
        }

        return result
    }

    /**
     * Passes only the player's key; the activity's outcome comes back through onActivityResult,
     * which rebuilds the list.
     */
    private fun startClassFeatureSelection() {
        val intent = Intent(activity, SelectClassFeaturesActivity::class.java)
        intent.putExtra(io.vokal.d20.core.activity.SelectClassFeaturesActivity.PLAYER_KEY, player.key)
        startActivityForResult(intent, REQUEST_CODE)
    }

    private fun startFeatSelection() {
        val intent = Intent(activity, SelectFeatActivity::class.java)
        intent.putExtra(io.vokal.d20.core.activity.SelectClassFeaturesActivity.PLAYER_KEY, player.key)
        // Uses the same REQUEST_CODE as class feature selection, so onActivityResult cannot tell
        // the two apart and handles both the same way.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Section order is notes, class features, feats, race traits, background traits. For example,
     * one note, no features, two feats and no race or background give [4, note, 3, featA, featB].
     * Headers are boxed Ints and rows are model objects, which lets the adapter tell them apart by
     * type.
     */
    private fun buildItems(): kotlin.collections.ArrayList<kotlin.Any> {
        val result = ArrayList<Any>()

        result.addAll(noteItems(player.notes))
        result.addAll(classFeatureItems(player.classFeatures))
        result.addAll(featItems(player.feats))
        result.addAll(buildRaceItems())

        // The background section is added only when the player has a background.
        if (player.background != null) {
            result.addAll(buildBackgroundItems())
        }

        return result
    }

    private fun buildBackgroundItems(): ArrayList<Any> {
        val result = ArrayList<Any>()
        // A missing background gives an empty list, so the section and its header are left out.
        val items = player.background?.traits ?: emptyList()

        if (items.size > 0) {
            result.add(BACKGROUND_TYPE)
            result.addAll(items)
        }

        return result
    }

    private fun buildRaceItems(): ArrayList<Any> {
        val result = ArrayList<Any>()
        // A player with no race gives an empty list, so no RACE_TYPE header is emitted.
        val items = player.race?.traits ?: emptyList()

        if (items.size > 0) {
            result.add(RACE_TYPE)
            result.addAll(items)
        }

        return result
    }

    /**
     * A null model, such as a player with no race or background, means no dialog opens at all;
     * otherwise the new trait is saved and the list rebuilt only when the positive button is
     * pressed and the dialog has a custom view.
     */
    fun showAddTraitDialog(model: RealmModel?) {
        if (model != null) {
            val dialogView = LayoutInflater.from(activity).inflate(
                    io.vokal.d20.core.LayoutIds.add_new_note, null, false)
            val title = dialogView.findViewById(io.vokal.d20.core.ViewIds.dialog_title_text) as TextView
            title.text = getString(io.vokal.d20.core.StringResourceIds.add_trait_title)

            MaterialDialog.Builder(activity)
                    .customView(dialogView, false)
                    .positiveText(io.vokal.d20.core.StringResourceIds.add)
                    .negativeText(io.vokal.d20.core.StringResourceIds.cancel)
                    .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                        val customView = dialog.customView
                        if (customView != null) {
                            addTrait(customView, model)
                            // Rebuilding after the transaction makes the new trait's row appear in
                            // the list.
                            adapter.setDetails(buildItems())
                        }
                    })
                    .build()
                    .show()
        }
    }

    /**
     * Fills the fields with the feat's current values, and writes the edited values back only when
     * the user confirms with the positive button; cancelling leaves the feat untouched.
     */
    fun showEditFeatDialog(feat: Feat) {
        val dialogView = LayoutInflater.from(activity).inflate(io.vokal.d20.core.LayoutIds.add_new_feat, null, false)
        val title = dialogView.findViewById(io.vokal.d20.core.ViewIds.dialog_title_text) as TextView
        title.text = getString(io.vokal.d20.core.StringResourceIds.edit_feat_title)

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.title) as EditText)
                .setText(feat.name.toString())

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.prerequisite) as EditText)
                .setText(feat.prerequisite.toString())

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.description) as EditText)
                .setText(feat.description.toString())

        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(io.vokal.d20.core.StringResourceIds.okay)
                .negativeText(io.vokal.d20.core.StringResourceIds.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    val customView = dialog.customView
                    if (customView != null) {
                        applyFeatEdit(feat, customView)
                        adapter.setDetails(buildItems())
                    }
                })
                .show()
    }

    /**
     * Uses the same layout and field ids as adding a note, so applyNoteEdit can read the fields
     * the same way addNoteFromView does.
     */
    fun showEditNoteDialog(note: Note) {
        val dialogView = LayoutInflater.from(activity).inflate(io.vokal.d20.core.LayoutIds.add_new_note, null, false)
        val title = dialogView.findViewById(io.vokal.d20.core.ViewIds.dialog_title_text) as TextView
        title.text = getString(io.vokal.d20.core.StringResourceIds.add_note_title)

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                .setText(note.title.toString())

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                .setText(note.description.toString())

        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(io.vokal.d20.core.StringResourceIds.okay)
                .negativeText(io.vokal.d20.core.StringResourceIds.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    val customView = dialog.customView
                    if (customView != null) {
                        applyNoteEdit(note, customView)
                        adapter.setDetails(buildItems())
                    }
                })
                .build()
                .show()
    }

    /**
     * Uses the note layout for traits too; applyTraitEdit maps its title field to the trait name
     * and its description field to the trait description.
     */
    fun showEditTraitDialog(trait: Trait) {
        val dialogView = LayoutInflater.from(activity).inflate(io.vokal.d20.core.LayoutIds.add_new_note, null, false)
        val title = dialogView.findViewById(io.vokal.d20.core.ViewIds.dialog_title_text) as TextView
        title.text = getString(io.vokal.d20.core.StringResourceIds.edit_trait_title)

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_title) as EditText)
                .setText(trait.name.toString())

        (dialogView.findViewById(io.vokal.d20.core.ViewIds.note_description) as EditText)
                .setText(trait.description.toString())

        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(io.vokal.d20.core.StringResourceIds.okay)
                .negativeText(io.vokal.d20.core.StringResourceIds.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    val customView = dialog.customView
                    if (customView != null) {
                        applyTraitEdit(trait, customView)
                        adapter.setDetails(buildItems())
                    }
                })
                .build()
                .show()
    }

    /**
     * The dialog starts with empty fields, and addNoteFromView reads them back only after the
     * positive button is pressed.
     */
    fun showAddNoteDialog() {
        val dialogView = LayoutInflater.from(activity).inflate(io.vokal.d20.core.LayoutIds.add_new_note, null, false)
        val title = dialogView.findViewById(io.vokal.d20.core.ViewIds.dialog_title_text) as TextView
        title.text = getString(io.vokal.d20.core.StringResourceIds.add_note_title)

        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(io.vokal.d20.core.StringResourceIds.add)
                .negativeText(io.vokal.d20.core.StringResourceIds.cancel)
                .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                    val customView = dialog.customView
                    if (customView != null) {
                        addNoteFromView(customView)
                        adapter.setDetails(buildItems())
                    }
                })
                .build()
                .show()
    }

    /**
     * Rebuilds the list for every request and result code, including a cancelled selection, so
     * whatever the selection activity wrote to Realm becomes visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter.setDetails(buildItems())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(io.vokal.d20.core.LayoutIds.background, container, false)

        (view.findViewById(io.vokal.d20.core.ViewIds.background_view) as RecyclerView)
            .setHasFixedSize(true)

        // Stored for the lifetime of the view; the cast expects the container to be a
        // CoordinatorLayout.
        backgroundContainer = view.findViewById(io.vokal.d20.core.ViewIds.background_container) as CoordinatorLayout

        val layoutManager = LinearLayoutManager(activity)
        (view.findViewById(io.vokal.d20.core.ViewIds.background_view) as RecyclerView)
                .setLayoutManager(layoutManager)

        // The adapter starts with the current list and gets a reference to this fragment, so its
        // rows can call back into the dialog methods.
        adapter = DetailsAdapter(this, buildItems())
        (view.findViewById(io.vokal.d20.core.ViewIds.background_view) as RecyclerView)
            .setAdapter(adapter)

        val fab = view.findViewById(io.vokal.d20.core.ViewIds.add_new_note) as FloatingActionButton
        // The chosen index maps to the entries of the background_items resource in order; any
        // index past 4 falls back to adding a note. Indices 3 and 4 pass a race or background that
        // may be null, in which case showAddTraitDialog does nothing.
        fab.setOnClickListener { _ ->
            MaterialDialog.Builder(activity)
                    .title(io.vokal.d20.core.StringResourceIds.choose)
                    .items(io.vokal.d20.core.IntegerResources.background_items)
                    .itemsCallback(MaterialDialog.ListCallback { _, _, which, _ ->
                        when (which) {
                            0 -> showAddNoteDialog()
                            1 -> startClassFeatureSelection()
                            2 -> startFeatSelection()
                            3 -> showAddTraitDialog(player.race)
                            4 -> showAddTraitDialog(player.background)
                            else -> showAddNoteDialog()
                        }
                    })
                    .show()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm instance this fragment used for all its writes; no transaction may run
        // on it after this.
        realm.close()
    }

    companion object {
        // Row view types of DetailsAdapter: the five section headers, then feature, note, trait and feat rows.
        fun getBackgroundHeaderType() = BACKGROUND_TYPE
        fun getRaceHeaderType() = RACE_TYPE
        fun getClassFeatureHeaderType() = CLASS_FEATURE_TYPE
        fun getFeatHeaderType() = FEAT_TYPE
        fun getNoteHeaderType() = NOTE_TYPE
        fun getFeatureRowType() = FEATURE_ROW_TYPE
        fun getNoteRowType() = NOTE_ROW_TYPE
        fun getTraitRowType() = TRAIT_ROW_TYPE
        fun getFeatRowType() = FEAT_ROW_TYPE

        /**
         * Header markers take values 0 to 4 and row view types 5 to 8, so every value is distinct
         * and one Int can identify either kind of row.
         */
        public val BACKGROUND_TYPE: Int = 0

        public var RACE_TYPE: Int = 1

        public var CLASS_FEATURE_TYPE: Int = 2

        public var FEAT_TYPE: Int = 3

        public var NOTE_TYPE: Int = 4

        public var FEATURE_ROW_TYPE: Int = 5

        public var NOTE_ROW_TYPE: Int = 6

        public var TRAIT_ROW_TYPE: Int = 7

        public var FEAT_ROW_TYPE: Int = 8

        /**
         * Shared by both selection activities.
         */
        public var REQUEST_CODE: Int = 30
    }
}

// The fragment's player, list adapter and freshly built list, for the row holders.
fun playerOf(fragment: BackgroundFragment) = fragment.player
/**
 * Returns the adapter assigned in onCreateView, so it throws if called before the fragment's view
 * exists.
 */
fun adapterOf(fragment: BackgroundFragment) = fragment.adapter
/**
 * Each call goes through the items getter and so builds a new list from the current Realm data.
 */
fun itemsOf(fragment: BackgroundFragment) = fragment.items
