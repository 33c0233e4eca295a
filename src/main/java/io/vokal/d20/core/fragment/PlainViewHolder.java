/*
 * Holds a row view for SpellListAdapter with no child lookups, so there is nothing to bind into
 * it; the view must be non-null.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    final SpellListAdapter adapter;

    private View view;

    public PlainViewHolder(SpellListAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        this.view = v;
    }
}
