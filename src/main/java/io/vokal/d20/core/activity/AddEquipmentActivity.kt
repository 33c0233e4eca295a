/*
 * Shows the stored items whose "owned" field is false, sorted by name, in a RecyclerView, and
 * hands the chosen item's key back to the caller. A toolbar search view narrows the list by name.
 * A tap opens the item's details, a long press asks before deleting it, and a button opens
 * NewItemActivity to create another. Each query result replaces mResults and is pushed into the
 * same ItemAdapter, so the list and mResults stay in step. onCreate must assign mResults before
 * anything reads it.
 */
package io.vokal.d20.core.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.view.MenuItemCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.ItemIds
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.adapter.ItemAdapter
import io.vokal.d20.core.adapter.ItemListener
import io.vokal.d20.core.adapter.ItemViewHolder
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.Item
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.util.ResourceText
import kotlinx.android.synthetic.main.add_items.*
import kotlin.properties.Delegates

/**
 * Serves as its own search, item and Realm listener, so the adapter and the search view call
 * straight back into this activity.
 */
class AddEquipmentActivity : AppCompatActivity(), SearchView.OnQueryTextListener, ItemListener, RealmHolder {
    companion object {
        // Request code used when starting NewItemActivity for a result
        @JvmStatic
        var requestCode: Int = 111
            get() {
                return field
            }
        private val TAG = "AddEquipmentActivity"
    }

    /**
     * Has no value until onCreate assigns it; reading it earlier throws IllegalStateException.
     */
    private var mResults: RealmResults<Item> by Delegates.notNull()

    /**
     * Defers opening Realm until first use, when the activity's context is ready. The Lazy is kept
     * so the instance can be reached through the realm property.
     */
    private val realmLazy = lazy { Realm.getInstance(D20Config.getInstance(this)) }
    override val realm: Realm by realmLazy

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with Calligraphy so the views this activity inflates get its font
        // handling.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase))
    }

    override fun onItemNameSelected(key: String?) {
        // Return the selected item's key to the caller
        val itemReturnIntent = Intent()
        // The caller reads the key under "ItemId". It may be null if the adapter passes null.
        itemReturnIntent.putExtra("ItemId", key)
        setResult(Activity.RESULT_OK, itemReturnIntent)
        finish()
    }

    override fun onItemLongClicked(key: String?, viewHolder: ItemViewHolder) {
        val customView = LayoutInflater.from(this).inflate(LayoutIds.text_dialog, null, false)
        val dialogTitle = customView.findViewById(ViewIds.dialog_title_text) as TextView
        dialogTitle.text = getString(StringResourceIds.confirm)
        val dialogMessage = customView.findViewById(ViewIds.dialog_text) as TextView
        dialogMessage.text = getString(StringResourceIds.confirm_delete_item)
        // Captured when the dialog opens, so the yes branch removes the row that was long-pressed
        // even if its position changes later.
        val position: Int = viewHolder.adapterPosition

        MaterialDialog.Builder(this)
                .customView(customView, false)
                .positiveText(StringResourceIds.yes)
                .onPositive { dialog, which ->
                    realm.executeTransaction {
                        // Runs in the same write transaction as the delete, so the adapter is told
                        // about the removal as the object leaves Realm.
                        item_list.adapter?.notifyItemRemoved(position)
                        viewHolder.item?.removeFromRealm()
                    }
                    // Show snackbar to let user know that they deleted an item
                    val snackbar = Snackbar.make(content, StringResourceIds.item_deleted, Snackbar.LENGTH_LONG)
                    snackbar
                            .setAction(StringResourceIds.okay, { snackbar.dismiss() })
                            .setActionTextColor(ConfigUtils.getColorCompat(this, ColorResources.primary))
                            .show()
                    // The snackbar's only action dismisses it; the deletion has already been
                    // committed and cannot be undone from here.
                    dialog.dismiss()
                }
                .negativeText(StringResourceIds.no)
                .onNegative { dialog, which ->
                    item_list.adapter.notifyItemChanged(viewHolder.adapterPosition)
                    // On no, nothing is deleted; the row at the holder's current position is
                    // redrawn instead.
                    dialog.dismiss()
                }
                .show()
    }

    override fun onItemKeySelected(key: String?) {
        val detailIntent = Intent(this, ItemDetailsActivity::class.java)
        detailIntent.putExtra(ItemDetailsActivity.EXTRA_NAME, key)
        startActivity(detailIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Refreshes only when NewItemActivity (started with request code 111) reports RESULT_OK,
        // since a new unowned item may now exist. Cancelled or other results leave the list as it
        // is.
        if (requestCode == Companion.requestCode && resultCode == Activity.RESULT_OK) {
            // Only listen for results from new item activity. Reset the results for the adapter.
            mResults = realm.where(Item::class.java).equalTo("owned", false).findAll()
            mResults.sort("name")
            val itemAdapter = item_list.adapter

            // Reset results and size for recycler view
            if (itemAdapter != null && itemAdapter is ItemAdapter) {
                // Only an ItemAdapter accepts new results; any other adapter is left untouched.
                itemAdapter.setItems(mResults)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.add_items)

        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.add_equipment))

        // Set up realm list result
        mResults = realm.where(Item::class.java).equalTo("owned", false).findAll()
        mResults.sort("name")

        item_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        item_list.adapter = ItemAdapter(mResults, this)
        (item_list.adapter as ItemAdapter).setListener(this)

        add_new_item.setOnClickListener {
            // Uses the shared request code so that onActivityResult can recognise this result.
            startActivityForResult(Intent(this, NewItemActivity::class.java), Companion.requestCode)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(ItemIds.search_menu, menu)

        // Get the SearchView and set the searchable configuration
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = MenuItemCompat.getActionView(menu.findItem(ViewIds.search_item)) as SearchView?
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView?.setOnQueryTextListener(this)
        // Returning true makes the menu appear; a missing search view just means no filtering.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // happens as the user types.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val itemAdapter = item_list.adapter

        if (itemAdapter is ItemAdapter) {
            if (!TextUtils.isEmpty(newText)) {
                // A case-insensitive substring match: for example, "sw" matches both "Longsword"
                // and "SWORD". Ownership is still filtered.
                mResults = realm.where(Item::class.java).contains("name", newText, Case.INSENSITIVE).equalTo("owned", false).findAll()
            } else {
                // An empty query shows all unowned items again
                mResults = realm.where(Item::class.java).equalTo("owned", false).findAll()
            }

            mResults.sort("name")
            // Update the adapter's items and return true
            itemAdapter.setItems(mResults)
            return true
        }
        // False tells the SearchView that this change was not handled, because there was no
        // ItemAdapter to update.
        return false
    }
}
