/*
 * Binds one background row and turns its touches into selection changes and listener calls. A tap
 * on the row moves the adapter's single selection here, a tap on the details label passes the
 * item's background key, and a long press passes the holder itself. Each callback fetches the
 * adapter's current listener at that moment, so a listener set after the row was made still gets
 * events, and nothing fires while it is null.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Background;

public  final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the adapter on each bind; null until the first bind, which the callbacks allow for.
     */
    private BackgroundItem item;

    private TextView title;
    private TextView viewDetails;
    private RadioButton radio;
    final BackgroundListAdapter adapter;

    public BackgroundViewHolder(BackgroundListAdapter adapter, View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.adapter = adapter;
        // view_details must exist in the layout, since a click listener is attached to it right
        // away.
        this.viewDetails = (TextView) itemView.findViewById(ViewIds.view_details);
        this.title = (TextView) itemView.findViewById(ViewIds.title);
        this.radio = (RadioButton) itemView.findViewById(ViewIds.checked);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                select();
            }
        });
        this.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BackgroundSelectionListener listener = adapter.getListener();
                if (listener != null) {
                    String key;
                    BackgroundItem currentItem = getItem();
                    Background background;
                    // With no item bound yet, the key passed is null.
                    if (currentItem != null && (background = currentItem.getBackground()) != null) {
                        key = background.getKey();
                    } else {
                        key = null;
                    }
                    listener.onBackgroundKeySelected(key);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                BackgroundSelectionListener listener = adapter.getListener();
                if (listener != null) {
                    listener.onItemLongClicked(BackgroundViewHolder.this);
                }
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            }
        });
    }

    // Moves the single selection to this row and notifies the listener
    private final void select() {
        // Example: with the selection at 2, tapping row 5 clears item 2's flag, then records 5 and
        // flags this item.
        if (adapter.getSelectedPosition() > -1) {
            adapter.getItems().get(adapter.getSelectedPosition()).setSelected(false);
        }
        // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, which the adapter
        // reads as no selection.
        adapter.setSelectedPosition(getAdapterPosition());
        BackgroundItem currentItem = this.item;
        if (currentItem != null) {
            currentItem.setSelected(true);
        }
        this.radio.setChecked(true);
        // Redraws every row so the old radio button is unchecked; onBindViewHolder reads the flags
        // set above.
        this.adapter.notifyDataSetChanged();
        BackgroundSelectionListener listener = adapter.getListener();
        if (listener != null) {
            BackgroundItem selectedItem = this.item;
            // Passes null when no item is bound.
            listener.onBackgroundSelected(selectedItem != null ? selectedItem.getBackground() : null);
        }
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final void setItem(BackgroundItem backgroundItem) {
        this.item = backgroundItem;
    }

    public final RadioButton getRadio() {
        return this.radio;
    }

    public final BackgroundItem getItem() {
        return this.item;
    }
}
