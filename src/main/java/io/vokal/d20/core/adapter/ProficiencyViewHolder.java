/*
 * Holds the checkbox, name label and name row of one proficiency row, looked up once in the
 * constructor so binding code reads them through getters.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;

public final class ProficiencyViewHolder extends RecyclerView.ViewHolder {
    private CheckBox proficiencyCheck;
    private TextView name;
    private RelativeLayout nameRow;

    public ProficiencyViewHolder(View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");

        // The checkbox is required: a layout without proficiency_check fails here with a message
        // naming it.
        View checkView = v.findViewById(ViewIds.proficiency_check);
        Intrinsics.checkNotNullExpressionValue(checkView, "v.proficiency_check");
        proficiencyCheck = (CheckBox) checkView;
        name = (TextView) v.findViewById(ViewIds.name);
        // The cast means the name_row view must be a RelativeLayout.
        nameRow = (RelativeLayout) v.findViewById(ViewIds.name_row);

    }

    public final CheckBox getProficiencyCheck() {
        return proficiencyCheck;
    }

    public final TextView getName() {
        return name;
    }

    public final RelativeLayout getNameRow() {
        return nameRow;
    }
}
