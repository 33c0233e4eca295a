package io.vokal.d20;

import io.realm.BaseRealm;
import io.realm.bk;

final class DeleteCharacterTransaction implements bk {
    final ConfirmDeleteCallback parent;

    DeleteCharacterTransaction(ConfirmDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void execute(BaseRealm it) {

        TitleActivity.getCharacters(this.parent.parent.adapter.activity).remove(((PlayerViewHolder) this.parent.parent.holder).getAdapterPosition());
        CharacterAdapter adapter = TitleActivity.getAdapter(this.parent.parent.adapter.activity);
        if (adapter != null) {
            adapter.onItemRemoved(((PlayerViewHolder) this.parent.parent.holder).getAdapterPosition());
        }
    }
}
