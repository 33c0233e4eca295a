/*
 * Handles the negative answer to the delete-character prompt by rebinding the long-pressed row and
 * then closing the dialog.
 */
package io.vokal.d20;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

final class CancelDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final CharacterLongClickListener parent;

    CancelDeleteCallback(CharacterLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "which");
        CharacterAdapter adapter = TitleActivity.getAdapter(this.parent.adapter.activity);
        // The adapter may be null; the refresh is then skipped, but the dialog is still dismissed.
        if (adapter != null) {
            // Redraws the row at the holder's current adapter position.
            adapter.notifyItemChanged(this.parent.holder.getAdapterPosition());
        }

        dialog.dismiss();
    }
}
