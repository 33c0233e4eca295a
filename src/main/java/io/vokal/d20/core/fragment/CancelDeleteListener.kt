package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CancelDeleteListener(private val fragment: MonsterViewHolder) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Redrawing the row restores it after a swipe when deletion is cancelled.
        AttackFragment.adapterOf(fragment.fragment.fragment).notifyItemChanged(fragment.adapterPosition)
        dialog.dismiss()
    }

}
