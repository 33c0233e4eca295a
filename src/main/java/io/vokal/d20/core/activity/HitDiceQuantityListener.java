/*
 * Reacts to a row's quantity picker: it logs one analytics event per change, then stores the new
 * count on the shared HitDice inside a Realm transaction.
 */
package io.vokal.d20.core.activity;

import io.vokal.d20.core.model.HitDice;
import io.vokal.d20.core.widget.PickerChangeListener;
import io.vokal.d20.core.widget.QuantityPicker;
import kotlin.jvm.internal.Ref;

public final class HitDiceQuantityListener implements PickerChangeListener {
    final HitDiceAdapter adapter;
    final Ref.ObjectRef<HitDice> hitDice;

    /**
     * Out-of-range input is ignored; nothing is logged or stored.
     */
    @Override
    public void onQuantityOutOfRange() {
    }

    HitDiceQuantityListener(HitDiceAdapter adapter, Ref.ObjectRef<HitDice> hitDice) {
        this.adapter = adapter;
        this.hitDice = hitDice;
    }

    @Override
    public void onQuantityChanged(int oldValue, int newValue, boolean byTextChange, QuantityPicker view) {

        // Report the change before the stored count is overwritten
        if (hitDice.element.getAvailable() < newValue) {
            // A rise logs gained and any other change logs spent; the amount is 1 whatever the
            // step, so going from 2 to 4 logs one gained event.
            adapter.trackHitDiceGained(1);
        } else {
            adapter.trackHitDiceSpent(1);
        }

        // executeTransaction runs the write on the calling thread, since Realm accepts model
        // changes only inside a transaction.
        adapter.activity.getRealm().executeTransaction(new HitDiceUpdateTask(this, newValue));
    }
}
