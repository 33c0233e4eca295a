/*
 * Realm write step that sets the available count of the listener's shared HitDice to the picker
 * value this task was built with.
 */
package io.vokal.d20.core.activity;

import io.realm.Realm;

final class HitDiceUpdateTask implements Realm.Transaction {
    final HitDiceQuantityListener listener;
    final int amount;

    HitDiceUpdateTask(HitDiceQuantityListener listener, int amount) {
        this.listener = listener;
        this.amount = amount;
    }

    @Override
    public final void execute(Realm realm) {
        listener.hitDice.element.setAvailable(amount);
    }
}
