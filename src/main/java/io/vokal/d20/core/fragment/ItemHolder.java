/*
 * Item row holder for ItemListAdapter: it keeps a reference to that adapter and does no view
 * lookup of its own.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemHolder extends RecyclerView.ViewHolder {
    final ItemListAdapter adapter;

    public ItemHolder(ItemListAdapter adapter, @NotNull View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.adapter = adapter;
    }
}
