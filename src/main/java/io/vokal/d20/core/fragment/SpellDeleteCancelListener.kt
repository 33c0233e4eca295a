/*
 * Handles the delete dialog's negative button: the row is re-bound by notifying its position as
 * changed, then the dialog closes.
 */
package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

public class SpellDeleteCancelListener(val holder: SpellViewHolder): MaterialDialog.SingleButtonCallback {
  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    LevelSpellsFragment.adapterOf(holder.adapter.mFragment).notifyItemChanged(holder.adapterPosition)
    dialog.dismiss()
  }
}
