/*
 * Removes the long-pressed player inside a realm write transaction, then notifies the adapter.
 */
package io.vokal.d20;

import io.realm.Realm;

final class DeleteCharacterTransaction implements Realm.Transaction {
    final ConfirmDeleteCallback parent;

    DeleteCharacterTransaction(ConfirmDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void execute(Realm realm) {

        // The holder's adapter position selects which entry of the activity's character results is
        // removed.
        TitleActivity.getCharacters(this.parent.parent.adapter.activity).remove(this.parent.parent.holder.getAdapterPosition());
        CharacterAdapter adapter = TitleActivity.getAdapter(this.parent.parent.adapter.activity);
        // The adapter may be null, in which case only the removal happens.
        if (adapter != null) {
            adapter.onItemRemoved(this.parent.parent.holder.getAdapterPosition());
        }
    }
}
