package io.vokal.d20.core.activity;

import c.f.b.t;

import io.realm.bk;
import io.vokal.d20.core.model.HitDice;
import io.vokal.d20.core.widget.PickerChangeListener;
import io.vokal.d20.core.widget.QuantityPicker;

/**
 * Each picker change produces one analytics event and one stored update.
 */
public final class HitDiceQuantityListener implements PickerChangeListener {
    final HitDiceAdapter adapter;
    final t hitDice;

    @Override
    public void onQuantityOutOfRange() {
    }

    HitDiceQuantityListener(HitDiceAdapter adapter, t hitDice) {
        this.adapter = adapter;
        this.hitDice = hitDice;
    }

    @Override
    public void onQuantityChanged(int oldValue, int newValue, boolean byTextChange, QuantityPicker view) {

        // Report the change before the stored count is overwritten
        if (((HitDice) hitDice.a).getAvailable() < newValue) {
            // A rise counts as one die gained even when the value jumped by several. An unchanged
            // value goes to the spent branch.
            adapter.trackHitDiceGained(1);
        } else {
            adapter.trackHitDiceSpent(1);
        }

        // Only the new value is handed on. The stored entry changes inside this call.
        adapter.activity.getRealm().a((bk) new HitDiceUpdateTask(this, newValue));
    }
}
