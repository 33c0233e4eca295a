package io.vokal.d20.core.activity;

import io.realm.BaseRealm;
import io.realm.bk;
import io.vokal.d20.core.model.HitDice;

/**
 * Writes the picker's new value into the HitDice entry it shares with the listener.
 */
final class HitDiceUpdateTask implements bk {
    final HitDiceQuantityListener listener;
    final int amount;

    HitDiceUpdateTask(HitDiceQuantityListener listener, int amount) {
        this.listener = listener;
        this.amount = amount;
    }

    @Override
    public final void execute(BaseRealm realm) {
        ((HitDice) listener.hitDice.a).setAvailable(amount);
    }
}
