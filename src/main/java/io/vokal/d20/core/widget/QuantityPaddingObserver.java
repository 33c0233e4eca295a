/*
 * Turns each new quantity padding value into horizontal padding on the quantity text view after
 * the observable delegate in QuantityPicker stores it.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class QuantityPaddingObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    QuantityPaddingObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> qp, int old, int newValue) {
        Intrinsics.checkParameterIsNotNull(qp, "qp");
        // Only the left and right sides get the value, and the top and bottom are reset to zero; a
        // value of 20 px gives 20, 0, 20, 0.
        this.picker.getTextViewQuantity().setPadding(newValue, 0, newValue, 0);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        onChanged((KProperty) property, ((Number) oldValue).intValue(), ((Number) newValue).intValue());
        return Unit.INSTANCE;
    }

}
