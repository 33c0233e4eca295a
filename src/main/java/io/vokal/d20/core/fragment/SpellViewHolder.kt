/*
 * Holds the views of one spell row and handles its gestures. A tap opens the spell details screen
 * with the row's spell index and the player key. A long press asks for confirmation and hands this
 * holder to the confirm and cancel listeners, which read its name text and adapter position.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.SpellDetailsActivity
import kotlin.properties.Delegates

public class SpellViewHolder(val adapter: SpellListAdapter, v: View): RecyclerView.ViewHolder(v), View.OnClickListener, View.OnLongClickListener {
  /**
   * Starts at -1. onClick passes the current value as the spell index extra, so it must be set
   * before a tap.
   */
  var spellIndex: Int = -1
  /**
   * Delegates.notNull throws IllegalStateException on a read before assignment. init assigns name,
   * prepared and row from the row view.
   */
  var name: TextView by Delegates.notNull()
  var prepared: CheckBox by Delegates.notNull()
  var roll: TextView by Delegates.notNull()
  var row: RelativeLayout by Delegates.notNull()

  init {
    prepared = v.findViewById(ViewIds.prepared) as CheckBox
    name = v.findViewById(ViewIds.spell_name) as TextView
    row = v.findViewById(ViewIds.name_row) as RelativeLayout

    v.setOnClickListener(this)
    v.setOnLongClickListener(this)
  }

  override fun onClick(v: View) {
    val intent = Intent(adapter.mFragment.activity, SpellDetailsActivity::class.java)
    intent.putExtra(SpellDetailsActivity.PARAM_SPELL_INDEX, spellIndex)
    intent.putExtra(SpellDetailsActivity.PARAM_PLAYER_KEY, LevelSpellsFragment.playerOf(adapter.mFragment).key)
    adapter.mFragment.startActivity(intent)
  }

  /**
   * Builds a dialog from the text dialog layout with a confirm title and delete message, then
   * shows it with yes and no buttons.
   */
  override fun onLongClick(v: View): Boolean {
    val dialogView = LayoutInflater.from(adapter.mFragment.activity)
            .inflate(LayoutIds.text_dialog, null, false)
    (dialogView.findViewById(ViewIds.dialog_title_text) as TextView).setText(adapter.mFragment.getString(StringResourceIds.confirm))
    (dialogView.findViewById(ViewIds.dialog_text) as TextView).setText(adapter.mFragment.getString(StringResourceIds.confirm_delete_spell))

    MaterialDialog.Builder(adapter.mFragment.activity)
            .customView(dialogView, false)
            .positiveText(StringResourceIds.yes)
            .onPositive(SpellDeleteConfirmListener(this))
            .negativeText(StringResourceIds.no)
            .onNegative(SpellDeleteCancelListener(this))
            .show()

    // Returning true consumes the long press, so no click fires after it.
    return true
  }
}
