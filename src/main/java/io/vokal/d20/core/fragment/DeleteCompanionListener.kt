/*
 * Dialog button callback that deletes a companion inside a Realm transaction and then dismisses
 * the dialog. The transaction finds the player's companion whose name matches the row's name text,
 * removes it, and removes that row from the attack fragment's list. On a tablet whose activity
 * implements PlayerRefresh, the activity is refreshed; otherwise a second row is removed.
 */
package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils

class DeleteCompanionListener(private val holder: MonsterViewHolder) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The activity is cast to RealmHolder, so this callback needs a hosting activity that
        // implements it.
        val activity = holder.adapter.fragment.activity
        (activity as RealmHolder).realm.executeTransaction(RemoveCompanionTransaction(this))

        dialog.dismiss()
    }

    private class RemoveCompanionTransaction(private val listener: DeleteCompanionListener) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val itemAdapter = listener.holder.adapter

            // Remove the companion from the player
            for (monster in itemAdapter.player.companions) {
                // Matching is by the displayed name text, so only the first companion with that
                // name is removed.
                if (monster.name == listener.holder.itemNameText.text.toString()) {
                    itemAdapter.player.companions.remove(monster)
                    // Stopping at the first match means the loop never goes on over the list after
                    // it has changed.
                    break
                }
            }

            AttackFragment.adapterOf(itemAdapter.fragment).removeItem(listener.holder.adapterPosition)

            if (itemAdapter.fragment.activity is PlayerRefresh
                    && ConfigUtils.isTablet(itemAdapter.fragment.activity)) {
                (itemAdapter.fragment.activity as PlayerRefresh).refresh()
            } else {
                // Off tablet, a second row is removed at the position the attack fragment
                // reports.
                AttackFragment.adapterOf(itemAdapter.fragment).removeItem(itemAdapter.fragment.getPosition())
            }
        }
    }
}
