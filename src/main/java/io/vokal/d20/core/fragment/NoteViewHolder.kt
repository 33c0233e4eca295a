/*
 * Note row that supplies the note menu, note delete prompt, the fragment's note edit dialog and
 * note deletion to the base dialog flow.
 */
package io.vokal.d20.core.fragment

import android.view.View
import io.realm.Realm
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.model.Note
import io.vokal.d20.core.model.RealmHolder

class NoteViewHolder(val adapter: DetailsAdapter, v: View) : DetailItemViewHolder<Note>(
        adapter, io.vokal.d20.core.IntegerResources.note_options, StringResourceIds.confirm_delete_note, v) {
    override fun editItem(item: Note) {
        adapter.fragment.showEditNoteDialog(item)
    }

    override fun deleteItem(item: Note) {
        (adapter.fragment.activity as RealmHolder).realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm?) {
                // The note is taken out of the player's notes list instead of calling
                // removeFromRealm on it; the row update then follows.
                playerOf(adapter.fragment).notes.remove(item)
                adapterOf(adapter.fragment).removeDetailAt(adapterPosition)
                adapterOf(adapter.fragment).setDetails(itemsOf(adapter.fragment))
            }
        })
    }
}
