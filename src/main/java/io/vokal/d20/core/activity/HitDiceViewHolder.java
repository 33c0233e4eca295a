/*
 * Holds the three views of one hit-dice row, found by id in the constructor and kept in Kotlin
 * notNull delegates. Each delegate is read and written together with its KProperty from the static
 * array: index 0 for the class name, 1 for the picker and 2 for the row. Reading a delegate before
 * it is set throws, so the constructor sets all three before the adapter binds the row.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.widget.QuantityPicker;

public final class HitDiceViewHolder extends RecyclerView.ViewHolder {

    // Property references backing the delegated view fields below
    private static final KProperty[] delegates = new KProperty[]{
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HitDiceViewHolder.class), "class_name", "getClass_name()Landroid/widget/TextView;")),
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HitDiceViewHolder.class), "dice_picker", "getDice_picker()Lio/vokal/d20/core/widget/QuantityPicker;")),
            (KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(HitDiceViewHolder.class), "row", "getRow()Landroid/view/View;"))};
    /**
     * The indexes must match the array: className uses delegates[0], dicePicker uses [1] and row
     * uses [2]. The property passed in only names the field in the error message.
     */
    private final ReadWriteProperty className = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty dicePicker = Delegates.INSTANCE.notNull();
    private final ReadWriteProperty row = Delegates.INSTANCE.notNull();
    final HitDiceAdapter adapter;
    
    public HitDiceViewHolder(HitDiceAdapter adapter, View view) {
        super(view);
        // The name "v" only labels the exception message if the view is null.
        Intrinsics.checkNotNullParameter(view, "v");
        this.adapter = adapter;
        // Each findViewById result is null-checked before the cast, so a layout that lacks one of
        // these ids fails here with a message naming it rather than at first use.
        View classNameView = view.findViewById(ViewIds.class_name);
        Intrinsics.checkNotNullExpressionValue(classNameView, "v.class_name");
        setClassName((TextView) classNameView);
        View pickerView = view.findViewById(ViewIds.dice_picker);
        Intrinsics.checkNotNullExpressionValue(pickerView, "v.dice_picker");
        setDicePicker((QuantityPicker) pickerView);
        View rowView = view.findViewById(ViewIds.row);
        Intrinsics.checkNotNullExpressionValue(rowView, "v.row");
        setRow(rowView);
    }

    /**
     * Each setter rejects null, then stores the view through its delegate.
     */
    public final void setRow(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        row.setValue(this, delegates[2], view);
    }

    public final void setClassName(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        className.setValue(this, delegates[0], textView);
    }

    /**
     * Throws if read before setClassName; the constructor sets it unconditionally first.
     */
    public final TextView getClassName() {
        return (TextView) this.className.getValue(this, delegates[0]);
    }

    public final void setDicePicker(QuantityPicker quantityPicker) {
        Intrinsics.checkNotNullParameter(quantityPicker, "<set-?>");
        dicePicker.setValue(this, delegates[1], quantityPicker);
    }

    public final QuantityPicker getDicePicker(){
        return (QuantityPicker) this.dicePicker.getValue(this, delegates[1]);
    }
}
