/*
 * Shows the stored background templates (those with owned false) in a list during character
 * creation, and applies the one the player picks. A tap copies that template into the player's own
 * Realm record and moves the host CreateCharacterActivity to its next step. A long press asks
 * before deleting the template. The button opens CreateBackgroundActivity, and any result from it
 * rebuilds the list. The fragment keeps its own lazily opened Realm for reading and deleting, and
 * writes the player through the activity's realmInstance.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.realm.Realm
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.BackgroundDetailsActivity
import io.vokal.d20.core.activity.CreateBackgroundActivity
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.adapter.BackgroundItem
import io.vokal.d20.core.adapter.BackgroundListAdapter
import io.vokal.d20.core.adapter.BackgroundSelectionListener
import io.vokal.d20.core.adapter.BackgroundViewHolder
import io.vokal.d20.core.util.ResourceText
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.D20Config
import io.vokal.d20.core.model.setImplicitProficiency
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.properties.Delegates

class SelectBackgroundFragment : Fragment(), BackgroundSelectionListener {

  private var backgroundList: RecyclerView by Delegates.notNull()
  /**
   * Opened on first access and closed in onDestroy; this instance is separate from the activity's
   * realmInstance.
   */
  val realm: Realm by lazy { Realm.getInstance(D20Config.getInstance(activity)) }
  /**
   * Requires the host to be a CreateCharacterActivity, otherwise the cast throws.
   */
  val player by lazy { (activity as CreateCharacterActivity).player }

  companion object {
    val TAG = "SelectBackgroundFragment"
    /**
     * Passed to startActivityForResult by the create button and matched in onActivityResult to
     * reload the list.
     */
    val requestCode = 102
  }

  override fun onItemLongClicked(holder: BackgroundViewHolder) {
    val dialogView = LayoutInflater
        .from(activity)
        .inflate(LayoutIds.text_dialog, null, false)

    (dialogView.findViewById(ViewIds.dialog_title_text) as TextView).text = getString(StringResourceIds.confirm)
    (dialogView.findViewById(ViewIds.dialog_text) as TextView).text = getString(StringResourceIds.confirm_delete_background)

    // The position is captured now, so confirming removes the row that was long-pressed when the
    // dialog opened.
    val position = holder.adapterPosition
    MaterialDialog.Builder(activity)
        .customView(dialogView, false)
        .positiveText(StringResourceIds.yes)
        .onPositive { dialog, which ->
          realm.executeTransaction {
            (backgroundList.adapter as BackgroundListAdapter).removeItem(position)
            // The Realm object is deleted inside the same transaction as the row removal, and only
            // when the holder has an item with a background.
            holder.item?.background?.removeFromRealm()
          }

          dialog.dismiss()
        }
        .negativeText(StringResourceIds.no)
        .onNegative { dialog, which ->
          backgroundList.adapter.notifyItemChanged(holder.adapterPosition)
          dialog.dismiss()
        }
        .show()
  }

  override fun onBackgroundSelected(background: Background) {
    val activity = activity as CreateCharacterActivity
    // The unmanaged copy gets new keys tied to the player and owned = true, so the saved copy is
    // no longer one of the templates and the template itself is left as it was.
    val result = realm.copyFromRealm(background)?.apply {
      updateKey(player)
      generateKeys()
      owned = true
    }

    activity.realmInstance.executeTransaction {
      // The copy taken from the fragment's Realm is written into the activity's Realm and replaces
      // the player's background.
      player.background = it.copyToRealmOrUpdate(result)
      player.setImplicitProficiency()
    }
    // Runs only after the transaction above has finished.
    activity.nextStep()
  }

  override fun onBackgroundKeySelected(name: String?) {
    val intent = Intent(activity, BackgroundDetailsActivity::class.java)
    intent.putExtra(BackgroundDetailsActivity.backgroundName, name)
    startActivity(intent)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The resultCode is not checked, so even a cancelled create rebuilds the list.
    if (requestCode == SelectBackgroundFragment.requestCode) {
      val items = loadBackgroundItems()

      backgroundList.adapter = BackgroundListAdapter(items, activity)
      (backgroundList.adapter as BackgroundListAdapter).setListener(this)
      backgroundList.adapter.notifyDataSetChanged()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val root = inflater.inflate(LayoutIds.new_character_race, container, false)
    backgroundList = (root.findViewById(ViewIds.item_list) as RecyclerView)
    (root.findViewById(ViewIds.title) as TextView).text = ResourceText.fontSpannableFromResource(activity, StringResourceIds.select_background)
    backgroundList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

    val results = loadBackgroundItems()
    backgroundList.adapter = BackgroundListAdapter(results, activity)
    (backgroundList.adapter as BackgroundListAdapter).setListener(this)
    (root.findViewById(ViewIds.create) as FloatingActionButton).setOnClickListener {
      val intent = Intent(activity, CreateBackgroundActivity::class.java)
      // Because the fragment starts the activity, the result comes back to this fragment's
      // onActivityResult.
      startActivityForResult(intent, requestCode)
    }

    return root
  }

  private fun loadBackgroundItems(): ArrayList<BackgroundItem> {
    val items = realm.where(Background::class.java)
        .equalTo("owned", false)
        .findAll()
    items.sort("name")
    val results = ArrayList<BackgroundItem>()
    items.forEach {
      // Marks the template whose name matches the player's current background. For example, if the
      // player has "Sage", only the Sage item is built with true.
      if (it.name == player.background?.name) {
        results.add(BackgroundItem(it, true))
      } else {
        results.add(BackgroundItem(it, false))
      }
    }

    return results
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // If realm was never read, reading the lazy property here opens an instance just so it can be
    // closed.
    realm.close()
  }
}
