/*
 * Feeds Realm query results into ItemViewHolder rows, setting each holder's item and title. The
 * holders read the listener back from this adapter when tapped, so a listener set later still
 * reaches rows already shown.
 */
package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.RealmResults;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.model.Item;

/**
 * Lists Item rows from a RealmResults<Item>. Every click is passed to the ItemListener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RealmResults<Item> items;
    private ItemListener listener;
    private Context context;

    public final ItemListener getListener() {
        return this.listener;
    }

    /**
     * Swaps in new results and redraws every row, since notifyDataSetChanged gives no per-row
     * changes.
     */
    public final void setItems(RealmResults<Item> filter) {
        this.items = filter;
        this.notifyDataSetChanged();
    }

    public final void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's item is set first so that its click handlers report the row now shown, not
        // the one it showed before recycling.
        if(holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setItem(this.items.get(position));
            ((ItemViewHolder) holder).getTitleView().setText(this.items.get(position).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.item_selection_row, parent, false);
        return new ItemViewHolder(this, view);
    }

    public ItemAdapter(RealmResults<Item> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }
}
