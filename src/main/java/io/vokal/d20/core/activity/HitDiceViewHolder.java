package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import c.f.b.j;
import c.f.b.n;
import c.f.b.u;
import c.g.a_2;
import c.g.d_2;
import c.i.g;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.widget.QuantityPicker;

/**
 * Holds the class label, dice picker and row view for one hit-dice row, each looked up once at
 * construction.
 */
public final class HitDiceViewHolder extends RecyclerView.ViewHolder {

    // Property references backing the delegated view fields below
    private static final g[] delegates = new g[]{
            (g) u.a(new n(u.a(HitDiceViewHolder.class), "class_name", "getClass_name()Landroid/widget/TextView;")),
            (g) u.a(new n(u.a(HitDiceViewHolder.class), "dice_picker", "getDice_picker()Lio/vokal/d20/core/widget/QuantityPicker;")),
            (g) u.a(new n(u.a(HitDiceViewHolder.class), "row", "getRow()Landroid/view/View;"))};
    /**
     * Each field is read and written through the delegates entry at its index: 0 className, 1
     * dicePicker, 2 row. Reordering either side breaks the pairing.
     */
    private final d_2 className = a_2.a.a();
    private final d_2 dicePicker = a_2.a.a();
    private final d_2 row = a_2.a.a();
    final HitDiceAdapter adapter;
    
    /**
     * The layout must hold class_name as a TextView and dice_picker as a QuantityPicker, or the
     * casts throw ClassCastException.
     */
    public HitDiceViewHolder(HitDiceAdapter adapter, View view) {
        super(view);
        j.b(view, "v");
        this.adapter = adapter;
        View classNameView = view.findViewById(ViewIds.class_name);
        j.a(classNameView, "v.class_name");
        setClassName((TextView) classNameView);
        View pickerView = view.findViewById(ViewIds.dice_picker);
        j.a(pickerView, "v.dice_picker");
        setDicePicker((QuantityPicker) pickerView);
        View rowView = view.findViewById(ViewIds.row);
        j.a(rowView, "v.row");
        setRow(rowView);
    }

    /**
     * Row is stored through delegates[2] but has no getter here.
     */
    public final void setRow(View view) {
        j.b(view, "<set-?>");
        row.a(this, delegates[2], view);
    }

    public final void setClassName(TextView textView) {
        j.b(textView, "<set-?>");
        className.a(this, delegates[0], textView);
    }

    public final TextView getClassName() {
        return (TextView) this.className.a(this, delegates[0]);
    }

    public final void setDicePicker(QuantityPicker quantityPicker) {
        j.b(quantityPicker, "<set-?>");
        dicePicker.a(this, delegates[1], quantityPicker);
    }

    public final QuantityPicker getDicePicker(){
        return (QuantityPicker) this.dicePicker.a(this, delegates[1]);
    }
}
