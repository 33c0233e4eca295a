/*
 * DetailsAdapter uses this holder for all five section header layouts; it binds nothing and just
 * keeps the view and the owning adapter.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    private View view;
    final DetailsAdapter adapter;

    public HeaderHolder(DetailsAdapter adapter, @NotNull View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.adapter = adapter;
        this.view = v;
    }
}
