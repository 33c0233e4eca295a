/*
 * Handles the delete dialog's positive button by running the spell deletion as a transaction on
 * the activity's Realm, then closing the dialog.
 */
package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.model.RealmHolder

public class SpellDeleteConfirmListener(val holder: SpellViewHolder): MaterialDialog.SingleButtonCallback {
  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    (holder.adapter.mFragment.activity as RealmHolder).realm.executeTransaction(
            SpellDeleteTransaction(this))
    dialog.dismiss()
  }
}
