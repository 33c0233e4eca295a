/*
 * Holds one item row and turns its three gestures into ItemListener calls. A row tap sends the
 * item's name, a details tap sends its key, and a long press sends the key plus this holder. Each
 * handler fetches the listener from the adapter at the moment of the event and reads the item set
 * by the adapter's last bind.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Item;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    private TextView detailsView;
    private TextView titleView;

    private Item item;
    final ItemAdapter adapter;

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setItem(Item item) {
        this.item = item;
    }

    public final Item getItem() {
        return this.item;
    }

    public ItemViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.detailsView = (TextView)itemView.findViewById(ViewIds.view_details);
        this.titleView = (TextView)itemView.findViewById(ViewIds.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemListener listener = ItemViewHolder.this.adapter.getListener();
                // With no listener set the tap is ignored. With no bound item the listener is
                // still called, with a null name.
                if(listener != null) {
                    String name = null;
                    if(ItemViewHolder.this.item != null) {
                        Item currentItem = ItemViewHolder.this.getItem();
                        name = currentItem != null ? currentItem.getName() : null;
                    }

                    listener.onItemNameSelected(name);
                }

            }
        });
        // The details view has its own click listener, so a tap on it reports the key instead of
        // the name the row tap would send.
        this.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemListener listener = ItemViewHolder.this.adapter.getListener();
                if(listener != null) {
                    String key = null;
                    if(ItemViewHolder.this.item != null) {
                        Item currentItem = ItemViewHolder.this.getItem();
                        key = currentItem != null?currentItem.getKey():null;
                    }

                    listener.onItemKeySelected(key);
                }

            }
        });
        // Returning true marks the long press as handled, so the row's plain click listener does
        // not also fire.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                ItemListener listener = ItemViewHolder.this.adapter.getListener();
                if(listener != null) {
                    String key = null;
                    if(ItemViewHolder.this.item != null) {
                        Item currentItem = ItemViewHolder.this.getItem();
                        key = currentItem != null?currentItem.getKey():null;
                    }

                    listener.onItemLongClicked(key, ItemViewHolder.this);
                }

                return true;
            }
        });
    }
}
