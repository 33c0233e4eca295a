/*
 * Shows a list of AutoLevel entries as RecyclerView rows, one per entry, each titled "Level N"
 * from the entry's level. Every row, whatever its view type, is inflated from item_selection_row
 * with the context given to the constructor. Each row is wrapped in an AutoLevelViewHolder, which
 * also gets the AutoLevel it shows.
 */
package io.vokal.d20.core.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.AutoLevel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AutoLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setSelectionListener is called.
     */
    private AutoLevelListener selectionListener;
    private Context context;
    /**
     * Kept by reference, so getItemCount and binding read the caller's list; a change to it shows
     * only after a notify call.
     */
    private List<AutoLevel> items;

    public final AutoLevelListener getSelectionListener() {
        return selectionListener;
    }

    public final void setSelectionListener(AutoLevelListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AutoLevelViewHolder) {
            ((AutoLevelViewHolder) holder).setLevel(items.get(position));
            ((AutoLevelViewHolder) holder).getTitle().setText("Level " + items.get(position).getLevel());
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutIds.item_selection_row, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new AutoLevelViewHolder(this, v);
    }

    public AutoLevelAdapter(@NotNull List<AutoLevel> levels, @NotNull Context context) {
        super();
        // Null arguments fail here, before any field is set.
        Intrinsics.checkParameterIsNotNull(levels, "items");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.items = levels;
    }
}
