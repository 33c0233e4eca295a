/*
 * Applies each new value of the picker's add-button min-width property, in pixels, as the add
 * button's TextView minimum width. The observable delegate calls it after the value is stored.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class AddMinWidthObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    AddMinWidthObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> abp, int old, int newValue) {
        Intrinsics.checkParameterIsNotNull(abp, "abp");
        this.picker.getButtonAdd().setMinWidth(newValue);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // The delegate hands over boxed Integers, so both values are unboxed through Number before
        // the typed call.
        onChanged((KProperty) property, ((Number) oldValue).intValue(), ((Number) newValue).intValue());
        return Unit.INSTANCE;
    }

}
