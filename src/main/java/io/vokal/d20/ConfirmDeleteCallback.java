/*
 * Handles the yes answer to the delete prompt by running DeleteCharacterTransaction on the
 * activity's realm and then dismissing the dialog.
 */
package io.vokal.d20;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

final class ConfirmDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final CharacterLongClickListener parent;

    ConfirmDeleteCallback(CharacterLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "which");
        // executeTransaction runs the deletion synchronously inside a write transaction, so it
        // finishes before the dialog closes.
        this.parent.adapter.activity.getRealm().executeTransaction(new DeleteCharacterTransaction(this));
        dialog.dismiss();
    }
}
