/*
 * Shows a list of backgrounds, each with a radio button, and tracks a single selected index.
 * selectedPosition holds the index of the selected item, or -1 for none. The constructor seeds it
 * from the items, binding refreshes it and removeItem shifts it. BackgroundViewHolder reads and
 * writes that index when a row is tapped, clearing the old item and marking its own, and it calls
 * back through the listener set here.
 */
package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.LayoutIds;

import java.util.ArrayList;

public final class BackgroundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<BackgroundItem> items;
    private BackgroundSelectionListener listener;
    /**
     * -1 means no selection; any other value is an index into items.
     */
    private int selectedPosition;
    private ArrayList<BackgroundItem> allItems;
    private Context context;

    /**
     * Returns the live list, not a copy; BackgroundViewHolder changes items through it.
     */
    public ArrayList<BackgroundItem> getItems() {
        return items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setListener(BackgroundSelectionListener backgroundSelectionListener) {
        listener = backgroundSelectionListener;
    }

    public BackgroundSelectionListener getListener() {
        return listener;
    }

    public void removeItem(int position) {
        items.remove(position);
        // The selection follows its row: it goes with the row, or moves up when a row before it goes.
        if (position == selectedPosition) {
            selectedPosition = -1;
        } else if (position < selectedPosition) {
            selectedPosition--;
        }
        // notifyItemRemoved updates only the removed row, and the RecyclerView renumbers the rows
        // after it.
        notifyItemRemoved(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BackgroundListAdapter(ArrayList<BackgroundItem> items, Context context) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.selectedPosition = -1;
        // An item that starts out selected is found here, so select() clears it before its row is bound.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                // If several items start selected, the last one wins: flags at 1 and 3 leave
                // selectedPosition at 3.
                this.selectedPosition = i;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BackgroundViewHolder rows are filled, and onCreateViewHolder makes no other kind.
        if (holder instanceof BackgroundViewHolder) {
            ((BackgroundViewHolder) holder).setItem(this.items.get(position));
            ((BackgroundViewHolder) holder).getTitle().setText(this.items.get(position).getBackground().getName());
            ((BackgroundViewHolder) holder).getRadio().setChecked(this.items.get(position).isSelected());
            // Binding records the selected row's index so select() can clear it later.
            if (this.items.get(position).isSelected()) {
                this.selectedPosition = position;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates from the adapter's context with attachToRoot false, since the RecyclerView
        // attaches the row.
        View v = LayoutInflater.from(this.context)
                .inflate(LayoutIds.character_detail_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new BackgroundViewHolder(this, v);
    }

}
