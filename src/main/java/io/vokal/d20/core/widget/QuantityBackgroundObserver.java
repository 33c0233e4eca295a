/*
 * Copies each new quantity background drawable onto the quantity text view after the observable
 * delegate in QuantityPicker stores it.
 */
package io.vokal.d20.core.widget;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class QuantityBackgroundObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    QuantityBackgroundObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> qb, Drawable old, Drawable newValue) {
        Intrinsics.checkParameterIsNotNull(qb, "qb");
        this.picker.getTextViewQuantity().setBackground(newValue);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // The old drawable is ignored; a null new value clears the text view's background.
        onChanged((KProperty) property, (Drawable) oldValue, (Drawable) newValue);
        return Unit.INSTANCE;
    }

}
