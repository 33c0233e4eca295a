/*
 * Binds SelectableItem<Race> rows into RaceViewHolder rows with a title and a radio button,
 * tracking the one checked race by selectedPosition. RaceViewHolder.select() reads and writes that
 * index through the protected accessors, and removeItem keeps it aligned when rows go. The holders
 * read the listener at event time.
 */
package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.Race;

import java.util.ArrayList;

public final class RaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SelectableItem<Race>> items;
    private RaceListener listener;
    private Context context;
    private int selectedPosition;

    protected final ArrayList<SelectableItem<Race>> getItems() {
        return this.items;
    }

    protected final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setListener(RaceListener listener) {
        this.listener = listener;
    }

    protected final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Example: with row 4 checked, removing row 1 moves the index to 3, while removing row 6
     * leaves it at 4.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        // The checked row's index follows its row: cleared with it, or moved up when a row before it goes.
        if(position == this.selectedPosition) {
            this.selectedPosition = -1;
        } else if(position < this.selectedPosition) {
            this.selectedPosition--;
        }
        // Only the removed row is animated out. The list has already shrunk, so the count
        // RecyclerView reads matches items.size().
        this.notifyItemRemoved(position);
    }

    public final RaceListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes only RaceViewHolder rows, so every bound row takes this branch.
        if(holder instanceof RaceViewHolder) {
            ((RaceViewHolder) holder).setItem(this.items.get(position));
            ((RaceViewHolder) holder).getTitleView().setText(this.items.get(position).getValue().getName());
            ((RaceViewHolder) holder).getRadioButton().setChecked(this.items.get(position).isChecked());
            // remember which row is currently checked
            if(this.items.get(position).isChecked()) {
                this.selectedPosition = position;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.character_detail_row,
                parent, false);
        return new RaceViewHolder(this, view);
    }

    public RaceAdapter(ArrayList<SelectableItem<Race>> items, Context context) {
        super();
        this.context = context;
        this.items = items;
        // Starts at -1 unless an item starts out checked, so select() unchecks it before its row is bound.
        this.selectedPosition = -1;
        // If several items start checked, the loop keeps the index of the last one.
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).isChecked()) {
                this.selectedPosition = i;
            }
        }
    }
}
