/*
 * Holds one class list row with a title, a radio button and a details view. A row tap runs
 * select(), which uses the adapter's selectedPosition to move the single checked mark in the
 * shared ClassItem list, then redraws and reports the class. A details tap only reports the class
 * name. Both handlers read the ClassItem last bound by the adapter.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.PlayerClass;

public final class PlayerClassViewHolder extends RecyclerView.ViewHolder {
    private TextView detailsView;
    private TextView titleView;
    private RadioButton radioButton;

    private ClassItem item;
    final ClassListLayoutAdapter adapter;

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setItem(ClassItem item) {
        this.item = item;
    }

    public final RadioButton getRadioButton() {
        return this.radioButton;
    }

    // unchecks the previous selection, checks this row and notifies the listener
    private final void select() {
        // selectedPosition is -1 when no row is known to be checked, so an old row is unchecked
        // only when an index exists. Example: picking row 3 after row 1 clears item 1, stores 3
        // and checks item 3.
        if(this.adapter.getSelectedPosition() > -1) {
            this.adapter.getItems().get(this.adapter.getSelectedPosition()).setChecked(false);
        }

        // The stored index comes from this holder's current adapter position, not from the item.
        this.adapter.setSelectedPosition(this.getAdapterPosition());
        ClassItem currentItem = this.item;
        if(currentItem != null) {
            currentItem.setChecked(true);
        }

        this.radioButton.setChecked(true);

        // Redrawing every row makes the unchecked row's radio button match its item, which this
        // holder cannot reach directly.
        this.adapter.notifyDataSetChanged();
        ClassSelectListener listener = this.adapter.getListener();
        if(listener != null) {
            listener.onPlayerClassSelected(this.item != null?this.item.getPlayerClass():null);
        }

    }

    public final ClassItem getItem() {
        return this.item;
    }

    public PlayerClassViewHolder(ClassListLayoutAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.detailsView = (TextView)itemView.findViewById(ViewIds.view_details);
        this.titleView = (TextView)itemView.findViewById(ViewIds.title);
        this.radioButton = (RadioButton)itemView.findViewById(ViewIds.checked);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayerClassViewHolder.this.select();
            }
        });
        this.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClassSelectListener listener = PlayerClassViewHolder.this.adapter.getListener();
                if(listener != null) {
                    ClassItem currentItem = PlayerClassViewHolder.this.getItem();
                    PlayerClass playerClass;
                    String name;
                    // A missing item or class gives a null name, and the callback is still made.
                    if(currentItem != null && (playerClass = currentItem.getPlayerClass()) != null) {
                        name = playerClass.getName();
                    } else {
                        name = null;
                    }
                    listener.onClassNameSelected(name);
                }

            }
        });

    }
}
