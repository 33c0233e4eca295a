/*
 * Holds one score row, looking up the value TextView and the drag ImageView once from the inflated
 * view; the adapter writes each score's text into the value view.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    private ImageView dragHandle;
    private TextView valueView;

    @NotNull
    public final TextView getValueView() {
        return this.valueView;
    }

    public ScoreViewHolder(@NotNull View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The row layout must contain both the drag and value ids.
        this.dragHandle = (ImageView) v.findViewById(ViewIds.drag);
        this.valueView = (TextView) v.findViewById(ViewIds.value);
    }
}
