/*
 * Serves as the veto callback for the picker's quantity: Kotlin's vetoable delegate calls it
 * before storing a new value and stores the value only when it returns true. An accepted value is
 * shown with the suffix and reported to the listener. A rejected value leaves the stored quantity
 * and the text as they were and reports out of range.
 */
package io.vokal.d20.core.widget;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class QuantityChangeObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    QuantityChangeObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final boolean applyQuantity(KProperty<?> q, int old, int newValue) {
        Intrinsics.checkParameterIsNotNull(q, "q");
        boolean accepted;
        // Both bounds are inclusive: with min 0 and max 5, stepping from 5 to 6 is vetoed and 5
        // stays. Inside the listener, getQuantity still returns old, because the delegate stores
        // the value only after this returns.
        if (newValue <= this.picker.getMaxQuantity() && newValue >= this.picker.getMinQuantity()) {
            this.picker.getTextViewQuantity().setText(newValue + this.picker.getSuffix());
            PickerChangeListener listener = this.picker.getOnQuantityChangeListener();
            if (listener != null) {
                listener.onQuantityChanged(old, newValue, true, this.picker);
            }
            accepted = true;
        } else {
            PickerChangeListener listener = this.picker.getOnQuantityChangeListener();
            if (listener != null) {
                listener.onQuantityOutOfRange();
            }
            accepted = false;
        }
        return accepted;
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // The Boolean result is the accept-or-reject answer the vetoable delegate reads.
        return applyQuantity((KProperty) property, ((Number) oldValue).intValue(), ((Number) newValue).intValue());
    }

}
