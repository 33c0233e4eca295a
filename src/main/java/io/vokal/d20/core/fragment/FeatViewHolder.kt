/*
 * Wires feat rows of a details list to edit and delete actions on top of DetailItemViewHolder,
 * which receives the feat option array and the delete-confirmation string. Editing hands the feat
 * to the fragment's edit dialog. Deleting runs a Realm transaction that removes the feat from the
 * player and then updates the list.
 */
package io.vokal.d20.core.fragment

import android.view.View
import io.realm.Realm
import io.vokal.d20.core.R
import io.vokal.d20.core.model.Feat
import io.vokal.d20.core.model.RealmHolder

class FeatViewHolder(private val adapter: DetailsAdapter,
                     view: View) : DetailItemViewHolder<Feat>(adapter,
        R.array.feat_options, R.string.confirm_delete_feat,
        view) {
    override fun editItem(item: Feat) {
        adapter.fragment.showEditFeatDialog(item)
    }

    /**
     * The hosting activity must implement RealmHolder, or this cast throws ClassCastException.
     */
    override fun deleteItem(item: Feat) {
        (adapter.fragment.activity as RealmHolder).realm.executeTransaction(
                FeatDeleteTransaction(this, item))
    }

    class FeatDeleteTransaction(private val featViewHolder: FeatViewHolder, private val feat: Feat
    ) : Realm.Transaction {
        override fun execute(realm: Realm) {
            featViewHolder.adapter.fragment.player.feats.remove(feat)
            featViewHolder.adapter.fragment.adapter.removeDetailAt(
                    featViewHolder.adapterPosition)
            // The detail list is rebuilt from the fragment's items after the removal so that the
            // positions stay in step with the data.
            featViewHolder.adapter.fragment.adapter.setDetails(
                    featViewHolder.adapter.fragment.items)
        }
    }
}
