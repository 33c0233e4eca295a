/*
 * Bare row holder: besides its view it keeps only the ItemListAdapter it was created for, which
 * may be null.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FeatureHolder extends RecyclerView.ViewHolder {
    final ItemListAdapter adapter;

    public FeatureHolder(ItemListAdapter adapter, @NotNull View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.adapter = adapter;
    }
}
