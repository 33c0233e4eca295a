/*
 * Writes each new add-button label onto the add button after the observable delegate in
 * QuantityPicker stores it.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class AddTextObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    AddTextObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> abt, String old, String text) {
        Intrinsics.checkParameterIsNotNull(abt, "abt");
        // The delegate starts from an empty string and setAddButtonText rejects null, so on that
        // setter path neither string check fails.
        Intrinsics.checkParameterIsNotNull(old, "old");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.picker.getButtonAdd().setText(text);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        onChanged((KProperty) property, (String) oldValue, (String) newValue);
        return Unit.INSTANCE;
    }

}
