/*
 * Trait row that supplies the trait menu, trait delete prompt, the fragment's trait edit dialog
 * and trait deletion to the base dialog flow.
 */
package io.vokal.d20.core.fragment

import android.view.View
import io.realm.Realm
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.model.Trait

class DetailTraitViewHolder(val adapter: DetailsAdapter, v: View) : DetailItemViewHolder<Trait>(
        adapter, io.vokal.d20.core.IntegerResources.trait_options, StringResourceIds.confirm_delete_trait, v) {
    override fun editItem(item: Trait) {
        adapter.fragment.showEditTraitDialog(item)
    }

    override fun deleteItem(item: Trait) {
        (adapter.fragment.activity as RealmHolder).realm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm?) {
                // The trait object itself is deleted from Realm first, then this row is removed
                // and the adapter's details reset.
                item.removeFromRealm()
                adapterOf(adapter.fragment).removeDetailAt(adapterPosition)
                adapterOf(adapter.fragment).setDetails(itemsOf(adapter.fragment))
            }
        })
    }
}
