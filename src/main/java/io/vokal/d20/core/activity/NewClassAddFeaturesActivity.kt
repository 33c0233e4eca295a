/*
 * Lets the user add features to one level of a class held in the in-memory Realm. onCreate reads
 * the class key and level index from the intent and finds that level's AutoLevel. It binds the
 * level's features list to a RecyclerView through ClassFeatureAdapter. The floating button opens a
 * dialog whose positive action writes a new ClassFeature in a transaction and refreshes the
 * adapter. autoLevel and adapter are set only in onCreate, and reading them earlier, including
 * through the companion getters, throws.
 */
package io.vokal.d20.core.activity

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.AutoLevel
import io.vokal.d20.core.model.ClassFeature
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.PlayerClass
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import kotlin.properties.Delegates

class NewClassAddFeaturesActivity : BaseActivity() {

    /**
     * Opened lazily through MemoryRealmLoader on the first query in onCreate.
     */
    val memoryRealm: Realm by lazy { MemoryRealmLoader(this).loadMemoryRealm() }

    /**
     * indexExtra and keyExtra are getters, so they follow any reassignment of the vars they
     * return.
     */
    companion object {
        var classNameKey = "class_name"
        var classLevelKey = "class_level"
        // The names ClassFeaturesFragment starts this screen with.
        val indexExtra get() = classLevelKey
        val keyExtra get() = classNameKey
        // The level being edited and its adapter, for ClassFeatureAdapter's delete dialog.
        fun getClassModel(activity: NewClassAddFeaturesActivity): AutoLevel = activity.autoLevel
        fun getAdapter(activity: NewClassAddFeaturesActivity): ClassFeatureAdapter = activity.adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.edit_new_class_features)
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(ViewIds.toolbar) as Toolbar)
            supportActionBar?.title = ResourceText.fontSpannableFromResource(this, StringResourceIds.add_class_feature)
        } else {
            (findViewById(ViewIds.toolbar) as Toolbar).visibility = View.GONE
        }

        // A missing level extra yields -1, which is not a valid index into levels.
        val level = intent.getIntExtra(NewClassAddFeaturesActivity.classLevelKey, -1)
        val name = intent.getStringExtra(NewClassAddFeaturesActivity.classNameKey)


        // The cast throws if no PlayerClass has this key or if the element at that level is not an
        // AutoLevel.
        autoLevel = (memoryRealm.where(PlayerClass::class.java).equalTo("key", name).findFirst() as PlayerClass)
                .levels[level] as AutoLevel

        (findViewById(ViewIds.dialog_title_text) as TextView).text = getString(StringResourceIds.class_features)

        (findViewById(ViewIds.feature_view) as RecyclerView).layoutManager = LinearLayoutManager(this)
        // The adapter gets the live managed list, and the add dialog also passes it again after
        // each insert.
        adapter = ClassFeatureAdapter(this, autoLevel.features)

        (findViewById(ViewIds.feature_view) as RecyclerView).adapter = adapter

        (findViewById(ViewIds.add_feature) as FloatingActionButton).setOnClickListener {
            showAddFeatureDialog()
        }

    }

    /**
     * Delegates.notNull throws IllegalStateException if read before onCreate assigns it.
     */
    private var autoLevel: AutoLevel by Delegates.notNull()

    private var adapter: ClassFeatureAdapter by Delegates.notNull()


    fun showAddFeatureDialog() {


        val inflater = LayoutInflater.from(this)
        // Inflated without a parent; the dialog hosts it as its custom view.
        val view = inflater.inflate(LayoutIds.add_new_note, null, false)

        (view.findViewById(ViewIds.dialog_title_text) as TextView).text = getString(StringResourceIds.add_class_feature)

        // false keeps the custom view out of a scroll wrapper. The callback runs only for the
        // positive button, so cancel adds nothing.
        MaterialDialog.Builder(this).customView(view, false).positiveText(StringResourceIds.add).negativeText(StringResourceIds.cancel).onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                val customView = dialog.customView
                // Nothing is saved if the dialog has no custom view.
                if (customView != null) {
                    val title = customView.findViewById(ViewIds.note_title) as EditText
                    val description = customView.findViewById(ViewIds.note_description) as EditText

                    val titleText = title.text.toString()
                    val descriptionText = description.text.toString()

                    // Adding to the managed features list must happen inside a write transaction
                    // on the Realm that owns it.
                    memoryRealm.executeTransaction {
                        realm ->
                        val feature = ClassFeature("${titleText}:${System.currentTimeMillis()}")

                        feature.name = titleText
                        feature.description = descriptionText

                        autoLevel.features.add(feature)

                        // Runs inside the transaction, so the adapter receives the list with the
                        // new feature already added.
                        adapter.setFeatures(autoLevel.features)
                    }


                }
            }
        }).build().show()

    }

    private class MemoryRealmLoader(val activity: NewClassAddFeaturesActivity) {
        fun loadMemoryRealm(): Realm {

            // The features written on this screen live in this in-memory Realm, not in the Realm
            // that D20Config.getInstance configures.
            return D20Config.getMemoryRealm(activity)
        }
    }
}
