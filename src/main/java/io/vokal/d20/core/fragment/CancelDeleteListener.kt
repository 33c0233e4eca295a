/*
 * Dialog button callback that redraws the row behind the held MonsterViewHolder in the attack
 * fragment's list, then closes the dialog.
 */
package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CancelDeleteListener(private val holder: MonsterViewHolder) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        AttackFragment.adapterOf(holder.adapter.fragment).notifyItemChanged(holder.adapterPosition)
        dialog.dismiss()
    }

}
