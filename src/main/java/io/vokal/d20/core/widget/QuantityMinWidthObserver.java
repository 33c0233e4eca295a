/*
 * Applies each new quantity min-width value, in pixels, as the quantity text view's minimum width
 * after the observable delegate in QuantityPicker stores it.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class QuantityMinWidthObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    QuantityMinWidthObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> qmw, int old, int newValue) {
        Intrinsics.checkParameterIsNotNull(qmw, "qmw");
        this.picker.getTextViewQuantity().setMinWidth(newValue);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // Boxed Integers from the delegate are unboxed through Number; the old width is ignored.
        onChanged((KProperty) property, ((Number) oldValue).intValue(), ((Number) newValue).intValue());
        return Unit.INSTANCE;
    }

}
