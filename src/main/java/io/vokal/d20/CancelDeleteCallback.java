package io.vokal.d20;

import com.afollestad.materialdialogs.p;

final class CancelDeleteCallback implements p {
    final CharacterLongClickListener parent;

    CancelDeleteCallback(CharacterLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        c.f.b.j.b(dialog, "dialog");
        c.f.b.j.b(which, "which");
        CharacterAdapter adapter = TitleActivity.getAdapter(this.parent.adapter.activity);
        if (adapter != null) {
            adapter.notifyItemChanged(((PlayerViewHolder) this.parent.holder).getAdapterPosition());
        }

        dialog.dismiss();
    }
}
