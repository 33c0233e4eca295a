/*
 * Holds one race row with a title, a radio button and a details view. A row tap runs select(),
 * which uses RaceAdapter's selectedPosition to move the single checked mark in the shared
 * SelectableItem list, then redraws and reports the race. A details tap reports the race's key,
 * and a long press hands this holder to the listener. Each handler reads the listener and the item
 * when the event happens.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Race;

public final class RaceViewHolder extends RecyclerView.ViewHolder {
    final RaceAdapter adapter;
    private TextView detailsView;
    private TextView titleView;
    private RadioButton radioButton;
    private SelectableItem<Race> item;

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setItem(SelectableItem<Race> item) {
        this.item = item;
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }

    // unchecks the previous selection, checks this row and notifies the listener
    private final void select() {
        // -1 means nothing is checked yet, so no old row is cleared. Example: moving from row 2 to
        // row 0 clears item 2, stores 0 and checks item 0.
        if(this.adapter.getSelectedPosition() > -1) {
            this.adapter.getItems().get(this.adapter.getSelectedPosition()).setChecked(false);
        }

        this.adapter.setSelectedPosition(this.getAdapterPosition());
        SelectableItem<Race> currentItem = this.item;
        if(currentItem != null) {
            currentItem.setChecked(true);
        }

        // The button is set directly so the tapped row responds at once. notifyDataSetChanged then
        // rebinds every row, so the old row's button shows its cleared item.
        this.radioButton.setChecked(true);
        this.adapter.notifyDataSetChanged();
        RaceListener listener = this.adapter.getListener();
        if(listener != null) {
            listener.onRaceSelected(this.item != null?this.item.getValue():null);
        }

    }

    public final SelectableItem<Race> getItem() {
        return this.item;
    }

    public RaceViewHolder(RaceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.detailsView = (TextView)itemView.findViewById(ViewIds.view_details);
        this.titleView = (TextView)itemView.findViewById(ViewIds.title);
        this.radioButton = (RadioButton)itemView.findViewById(ViewIds.checked);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RaceViewHolder.this.select();
            }
        });
        this.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RaceListener listener = RaceViewHolder.this.adapter.getListener();
                if(listener != null) {
                    String key = null;
                    // Either the item or its Race may be absent; each case gives a null key, and
                    // that null key is still sent.
                    if(RaceViewHolder.this.item != null) {
                        SelectableItem<Race> raceItem = RaceViewHolder.this.getItem();
                        Race race = raceItem != null ? raceItem.getValue() : null;
                        key = race != null ? race.getKey() : null;
                    }

                    listener.onRaceKeySelected(key);
                }

            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                RaceListener listener = RaceViewHolder.this.adapter.getListener();
                if(listener != null) {
                    listener.onRaceHolderLongClicked(RaceViewHolder.this);
                }

                // Returning true consumes the long press, so the row's click listener, and with it
                // select(), does not also run.
                return true;
            }
        });
    }
}
