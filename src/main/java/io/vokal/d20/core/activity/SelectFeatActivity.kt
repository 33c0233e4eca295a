/*
 * Lists the unowned catalogue feats from Realm and lets the user attach one to the player whose
 * key arrives in the PARAM_NAME extra, or create a new catalogue feat through a dialog. Picking a
 * feat writes an owned copy into Realm, adds it to the player's feat list in one transaction, and
 * finishes the activity. The result list is observed, so any change, such as a feat saved from the
 * dialog, redraws the list. The subscription is bound to the activity lifecycle, and onDestroy
 * replaces both adapter callbacks with no-ops.
 */
package io.vokal.d20.core.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Feat
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import kotlin.properties.Delegates

class SelectFeatActivity: BaseActivity(), RealmHolder {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     * The same holds for the adapter below.
     */
    private var player: Player by Delegates.notNull()
    private var adapter: SelectFeatAdapter by Delegates.notNull()
    override val realm: Realm by lazy {
        Realm.getInstance(D20Config.getInstance(this))
    }

    companion object {
        /**
         * Java callers reach this through a static getter named getAlreadySelected. Its value is
         * the extra name that holds the player key.
         */
        @JvmStatic @get:JvmName("getAlreadySelected")
        var PARAM_NAME = "name"
        private val TAG = "SelectFeatActivity"
    }

    /**
     * The key is the typed name, a colon and the current time in milliseconds; for example, name
     * Alert at 12345 ms gives "Alert:12345". Any field left empty is saved as an empty string.
     */
    private fun saveNewFeat(dialogView: View) {
        val title = dialogView.findViewById(R.id.title) as EditText
        val name = title.getText().toString()
        val feat = Feat("$name:${System.currentTimeMillis()}")
        feat.name = name
        feat.prerequisite = (dialogView.findViewById(R.id.prerequisite) as EditText).text.toString()
        feat.description = (dialogView.findViewById(R.id.description) as EditText).text.toString()

        // Realm only accepts writes inside a transaction. copyToRealmOrUpdate inserts the feat, or
        // updates a stored object with the same primary key.
        realm.executeTransaction {
            realm.copyToRealmOrUpdate(feat)
        }
    }

    fun showAddFeatDialog() {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.add_new_feat, null, false)
        (dialogView.findViewById(R.id.dialog_title_text) as TextView).text = getString(R.string.add_feat_title)
        MaterialDialog.Builder(this).customView(dialogView, false)
                .positiveText(R.string.add)
                .negativeText(R.string.cancel)
                .onPositive {
                    // customView is the inflated dialogView, and run hands it to saveNewFeat as
                    // this. Cancel just closes the dialog without saving.
                    dialog, which ->
                        dialog.customView?.run { saveNewFeat(this) }
                }.build().show()
    }
    override fun onBackPressed() {
        // The caller gets RESULT_OK on back, whether or not a feat was picked.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_feat)
        // Looks up the player whose key was passed in the PARAM_NAME extra.
        player = realm.where(Player::class.java)
                .equalTo("key", intent.getStringExtra(PARAM_NAME))
                .findFirst()
        val fontText = ResourceText.fontSpannableFromResource(this@SelectFeatActivity, R.string.select_feat)
        // The safe cast gives null when the params are not margin params. In that case setMargins
        // is skipped on tablets.
        val contentParams = (findViewById(R.id.content) as LinearLayout).layoutParams as? ViewGroup.MarginLayoutParams

        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
            supportActionBar?.title = fontText
            (findViewById(R.id.title_group) as LinearLayout).visibility = View.GONE
        }
        else {
            (findViewById(R.id.select_title) as TextView).text = fontText
            (findViewById(R.id.title_group) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.toolbar) as Toolbar).visibility = View.GONE
            contentParams?.setMargins(0,0,0,0)
        }

        (findViewById(R.id.item_list) as RecyclerView).setHasFixedSize(true)
        (findViewById(R.id.item_list) as RecyclerView).layoutManager = LinearLayoutManager(this@SelectFeatActivity)
        // owned false keeps the player-specific copies made below out of the list, so only
        // catalogue feats show, sorted by name.
        val results = realm.where(Feat::class.java)
                .equalTo("owned", false)
                .findAllSorted("name")
        // Writes the result count to standard output.
        println(results.size.toString())
        adapter = SelectFeatAdapter(results)
        // Remember which feats the player already owns, by their original key
        player.feats.forEach {
            adapter.selectedKeys
                    .add(it.originalKey ?: "")
        }

        // The copy's key joins the player key and System.nanoTime, e.g. "p1:987654321".
        // originalKey points back at the catalogue feat, which is what selectedKeys is seeded from
        // the next time this screen opens.
        adapter.selectCallback = { feat ->
            // Unmanaged copy that becomes the player's own feat
            val ownedCopy = realm.copyFromRealm(feat)
            ownedCopy.key = "${player.key}:${System.nanoTime()}"
            ownedCopy.originalKey = feat.key
            ownedCopy.owned = true
            realm.executeTransaction {
                // copyToRealm turns the unmanaged copy into a managed object. Only that managed
                // object can be added to the player's list inside the transaction.
                val managed = realm.copyToRealm(ownedCopy)
                player.feats.add(managed)
            }
            finish()
        }
        adapter.detailsCallback = { feat ->
            val intent = Intent(this, FeatDetailsActivity::class.java)
            intent.putExtra(FeatureDetailsActivity.getExtraKey(), feat.key)
            startActivity(intent)
        }

        (findViewById(R.id.item_list) as RecyclerView).adapter = adapter
        // Emits whenever the query results change. bindToLifecycle drops the subscription at the
        // matching lifecycle event, and errors are only printed.
        results.asObservable().bindToLifecycle(this).subscribe({
            (findViewById(R.id.item_list) as RecyclerView).adapter.notifyDataSetChanged()
        }, { throwable ->
            throwable.printStackTrace()
        })
        (findViewById(R.id.create) as FloatingActionButton).setOnClickListener { showAddFeatDialog() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Swapping in empty lambdas leaves the adapter holding no reference to this activity
        // through its callbacks.
        adapter.selectCallback = { }
        adapter.detailsCallback = { }
    }
}
