package io.vokal.d20.core.fragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import io.vokal.d20.core.model.PlayerRefresh
import io.vokal.d20.core.model.RealmHolder
import io.vokal.d20.core.util.ConfigUtils

class DeleteCompanionListener(private val fragment: MonsterViewHolder) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val activity = fragment.fragment.fragment.activity
        (activity as RealmHolder).realm.executeTransaction(RemoveCompanionTransaction(this))

        dialog.dismiss()
    }

    private class RemoveCompanionTransaction(private val listener: DeleteCompanionListener) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val monsterFragment = listener.fragment.fragment

            // Remove the companion from the player
            for (monster in monsterFragment.player.companions) {
                // Companions are matched by the name shown in the row, and only the first match is
                // removed.
                if (monster.name == listener.fragment.itemNameText.text.toString()) {
                    // Breaking right after the removal keeps the loop from iterating over the
                    // changed list.
                    monsterFragment.player.companions.remove(monster)
                    break
                }
            }

            // The row is removed from the adapter inside the database transaction, at its current
            // adapter position.
            AttackFragment.adapterOf(monsterFragment.fragment).removeItem(listener.fragment.adapterPosition)

            if (monsterFragment.fragment.activity is PlayerRefresh
                    && ConfigUtils.isTablet(monsterFragment.fragment.activity)) {
                (monsterFragment.fragment.activity as PlayerRefresh).refresh()
            } else {
                // Off tablet, a second row is removed at the position the monster fragment
                // reports.
                AttackFragment.adapterOf(monsterFragment.fragment).removeItem(monsterFragment.fragment.getPosition())
            }
        }
    }
}
