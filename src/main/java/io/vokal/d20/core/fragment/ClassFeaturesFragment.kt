/*
 * Lets the user fill in the twenty levels of a player class being built, adding features and spell
 * slots to each level. On view creation it either seeds twenty AutoLevel objects into the
 * in-memory Realm or copies the class's existing levels into a local list. It then binds that list
 * to a RecyclerView adapter that reports taps back to this fragment. A tapped level opens a
 * free-text feature dialog or, for spellcasting classes, a choice between a spell-slot dialog and
 * a separate features screen. All writes go through memoryRealm transactions on the shared
 * playerClass, with positions found by indexOf in the local list.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.IntegerResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.CreateClassActivity
import io.vokal.d20.core.activity.NewClassAddFeaturesActivity
import io.vokal.d20.core.activity.NewClassLevelDetailsActivity
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.model.AutoLevel
import io.vokal.d20.core.model.ClassFeature
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.widget.QuantityPicker
import kotlin.properties.Delegates

class ClassFeaturesFragment : Fragment(), AutoLevelListener {

    /**
     * Read from the hosting activity on first use, so the fragment must be attached to a
     * CreateClassActivity by then or the cast throws.
     */
    val playerClass: PlayerClass by lazy {
        (activity as CreateClassActivity).playerClass
    }

    val memoryRealm by lazy {
        (activity as CreateClassActivity).memoryRealm
    }

    /**
     * Assigned in onCreateView; reading it earlier throws IllegalStateException from the notNull
     * delegate.
     */
    private var levelList: RecyclerView by Delegates.notNull()

    /**
     * Holds the same levels in the same order as playerClass.levels, so one index from this list
     * is used for both lists throughout the fragment.
     */
    val levels: MutableList<AutoLevel> = mutableListOf()

    override fun onLevelSelected(level: AutoLevel) {
        // A class with a blank spellAbility has no spell slots to edit, so the user goes straight
        // to the feature dialog.
        if (playerClass.spellAbility.isBlank()) {
            showAddFeatureDialog(level)
        } else {
            MaterialDialog.Builder(activity).title("${getString(StringResourceIds.level)} ${level.level}")
                    .items(IntegerResources.new_class_options)
                    .itemsCallback(object : MaterialDialog.ListCallback {
                        override fun onSelection(dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?) {
                            // Position 0 of new_class_options opens the slot editor, and any other
                            // position opens the features screen.
                            when(which) {
                                0 -> showSpellSlotsDialog(level)
                                else -> openAddFeatures(level)
                            }
                        }
                    }).show()
        }
    }

    override fun onLevelDetails(level: AutoLevel) {
        val intent = Intent(activity, NewClassLevelDetailsActivity::class.java)
        // Passes the level's position rather than the object, and the receiving activity looks the
        // level up by class key and index; a level missing from the list gives -1.
        intent.putExtra(NewClassLevelDetailsActivity.indexExtra,
                levels.indexOf(level))
        intent.putExtra(NewClassLevelDetailsActivity.keyExtra, playerClass.key)
        startActivity(intent)
    }

    fun showAddFeatureDialog(level: AutoLevel) {
        val dialogView: View = LayoutInflater.from(activity).inflate(LayoutIds.add_new_note, null,
                false)
        val title = dialogView.findViewById<View>(ViewIds.dialog_title_text) as TextView
        title.text = getString(StringResourceIds.add_class_feature)
        MaterialDialog.Builder(activity).customView(dialogView, false)
                .positiveText(StringResourceIds.add)
                .negativeText(StringResourceIds.cancel)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        val actualView = dialog.customView
                        if (actualView != null) {
                            val titleText = actualView.findViewById<EditText>(ViewIds.note_title).text.toString()
                            val description = actualView.findViewById<EditText>(ViewIds.note_description).text.toString()
                            // The key joins the title and the current millisecond, for example
                            // "Rage:12345", so two features with the same title still get distinct
                            // keys unless they are added within the same millisecond.
                            val feature = ClassFeature(titleText + ":" + System.currentTimeMillis())
                            feature.name = titleText
                            feature.description = description
                            // The position from the local list indexes playerClass.levels, which
                            // holds only while the two lists keep the same order.
                            memoryRealm.executeTransaction { playerClass.levels[levels.indexOf(level)].features.add(feature) }
                            // Redraws just this row so it shows the new feature.
                            levelList.adapter.notifyItemChanged(levels.indexOf(level))
                        }
                    }
                }).build().show()
    }

    fun showSpellSlotsDialog(level: AutoLevel) {
        val dialogView: View = LayoutInflater.from(activity).inflate(LayoutIds.add_new_class_spell_slots,
                null, false)
        val title = dialogView.findViewById<View>(ViewIds.dialog_title_text) as TextView
        title.text = getString(StringResourceIds.add_spell_slots)

        // Stored slots are ten integers joined by ", ", cantrips first and then spell levels one
        // to nine, for example "4, 2, 0, 0, 0, 0, 0, 0, 0, 0", and each one presets its picker. A
        // shorter string would make the indexing below fail.
        if (!level.slots.isNullOrBlank()) {
            val slots: List<String> = level.slots!!.split(", ")
            dialogView.findViewById<QuantityPicker>(ViewIds.cantrip_slots).quantity = slots[0].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_one_slots).quantity = slots[1].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_two_slots).quantity = slots[2].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_three_slots).quantity = slots[3].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_four_slots).quantity = slots[4].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_five_slots).quantity = slots[5].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_six_slots).quantity = slots[6].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_seven_slots).quantity = slots[7].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_eight_slots).quantity = slots[8].toInt()
            dialogView.findViewById<QuantityPicker>(ViewIds.level_nine_slots).quantity = slots[9].toInt()
        }

        MaterialDialog.Builder(activity).customView(dialogView, false)
                .positiveText(StringResourceIds.add)
                .negativeText(StringResourceIds.cancel)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        val actualView = dialog.customView
                        if (actualView != null) {
                            val values: ArrayList<String> = arrayListOf(
                                    actualView.findViewById<QuantityPicker>(ViewIds.cantrip_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_one_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_two_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_three_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_four_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_five_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_six_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_seven_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_eight_slots).quantity.toString(),
                                    actualView.findViewById<QuantityPicker>(ViewIds.level_nine_slots).quantity.toString()
                            )

                            memoryRealm.executeTransaction(object : Realm.Transaction {
                                override fun execute(realm: Realm?) {
                                    val slots: String = values.joinToString()
                                    // Writes the value on the class's level and also on the tapped
                                    // level object that the adapter displays.
                                    playerClass.levels[levels.indexOf(level)].slots = slots
                                    level.slots = slots
                                    // Runs inside the transaction, after both writes, so the row
                                    // rebinds with the new slots.
                                    levelList.adapter.notifyItemChanged(levels.indexOf(level))
                                }
                            })
                        }
                    }
                }).build().show()
    }

    fun openAddFeatures(level: AutoLevel) {
        val intent = Intent(activity, NewClassAddFeaturesActivity::class.java)
        intent.putExtra(NewClassAddFeaturesActivity.indexExtra,
                levels.indexOf(level))
        intent.putExtra(NewClassAddFeaturesActivity.keyExtra, playerClass.key)
        startActivity(intent)
    }

    /**
     * Creates levels 1 to 20, each keyed from its number and the class key. It appends them to the
     * local list and to playerClass.levels in one transaction, so calling it again would add
     * twenty more.
     */
    fun populateLevels() {
        memoryRealm.executeTransaction(object : Realm.Transaction {

            override fun execute(realm: Realm?) {

                for (level: Int in 1..20) {
                    val levelBean = AutoLevel()
                    levelBean.updateKey(level, playerClass.key)
                    levelBean.level = "$level"
                    levels.add(levelBean)
                }

                playerClass.levels.addAll(levels)
            }
        })
    }

    /**
     * Builds the list screen and chooses between seeding new levels and reloading the class's
     * existing ones before the adapter is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.new_class_features, container, false)
        levelList = view.findViewById<View>(ViewIds.level_list) as RecyclerView
        val title = view.findViewById<View>(ViewIds.title) as TextView
        title.text = ResourceText.fontSpannableFromResource(activity, StringResourceIds.enter_class_features)

        // Levels are seeded only for a class that has none yet, which keeps duplicates out when
        // the view is rebuilt.
        if (playerClass.levels.isEmpty()) {
            populateLevels()
        } else {
            // A rebuilt view starts the list again from the class's levels.
            levels.clear()
            levels.addAll(playerClass.levels)
        }

        with(levelList) {
            layoutManager = LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false)
            // The adapter shares the fragment's own levels list, so changes made through that list
            // show up once the adapter is notified.
            adapter = AutoLevelAdapter(levels, activity)
            (adapter as AutoLevelAdapter).selectionListener = this@ClassFeaturesFragment
        }

        return view
    }

    /**
     * Only calls super, so levelList keeps pointing at the old RecyclerView until onCreateView
     * assigns the new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
