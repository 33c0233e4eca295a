/*
 * Copies each new drawable stored in the picker's add-button background property onto the add
 * button. QuantityPicker registers it as the callback of a Kotlin observable delegate, which calls
 * invoke after the value is stored.
 */
package io.vokal.d20.core.widget;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

final class AddBackgroundObserver extends Lambda implements Function3 {
    final QuantityPicker picker;

    AddBackgroundObserver(QuantityPicker picker) {
        super(3);
        this.picker = picker;
    }

    public final void onChanged(KProperty<?> abb, Drawable old, Drawable newValue) {
        Intrinsics.checkParameterIsNotNull(abb, "abb");
        this.picker.getButtonAdd().setBackground(newValue);
    }

    @Override
    public Object invoke(Object property, Object oldValue, Object newValue) {
        // The old drawable is ignored, and a null new value is passed straight to setBackground,
        // which removes the background.
        onChanged((KProperty) property, (Drawable) oldValue, (Drawable) newValue);
        return Unit.INSTANCE;
    }

}
