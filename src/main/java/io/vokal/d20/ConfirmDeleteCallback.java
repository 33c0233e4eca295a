package io.vokal.d20;

import com.afollestad.materialdialogs.p;

import io.realm.bk;

final class ConfirmDeleteCallback implements p {
    final CharacterLongClickListener parent;

    ConfirmDeleteCallback(CharacterLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        c.f.b.j.b(dialog, "dialog");
        c.f.b.j.b(which, "which");
        this.parent.adapter.activity.getRealm().a((bk)(new DeleteCharacterTransaction(this)));
        dialog.dismiss();
    }
}
