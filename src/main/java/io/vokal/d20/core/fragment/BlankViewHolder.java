/*
 * Holds a row view for PlayerDetailAdapter without looking up any child views, so there is nothing
 * to bind into it; the view must be non-null.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BlankViewHolder extends RecyclerView.ViewHolder {
    final PlayerDetailAdapter adapter;

    private View view;

    public BlankViewHolder(PlayerDetailAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        this.view = v;
    }
}
