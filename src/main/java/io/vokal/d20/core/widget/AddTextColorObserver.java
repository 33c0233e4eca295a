/*
 * Sets each new add-button text colour on the add button once the observable delegate in
 * QuantityPicker has stored it.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class AddTextColorObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    AddTextColorObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> abtc, int old, int newValue) {
        Intrinsics.checkParameterIsNotNull(abtc, "abtc");
        this.picker.getButtonAdd().setTextColor(newValue);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // Colours arrive as boxed packed ARGB ints and are unboxed through Number; only the new
        // one is used.
        onChanged((KProperty) property, ((Number) oldValue).intValue(), ((Number) newValue).intValue());
        return Unit.INSTANCE;
    }

}
