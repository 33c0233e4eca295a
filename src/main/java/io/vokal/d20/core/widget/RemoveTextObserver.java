/*
 * Writes each new remove-button label onto the remove button after the observable delegate in
 * QuantityPicker stores it.
 */
package io.vokal.d20.core.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class RemoveTextObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    RemoveTextObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> rbt, String old, String text) {
        Intrinsics.checkParameterIsNotNull(rbt, "rbt");
        // The delegate starts from an empty string and setRemoveButtonText rejects null, so on
        // that setter path neither string check fails.
        Intrinsics.checkParameterIsNotNull(old, "old");
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.picker.getButtonRemove().setText(text);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        onChanged((KProperty) property, (String) oldValue, (String) newValue);
        return Unit.INSTANCE;
    }

}
