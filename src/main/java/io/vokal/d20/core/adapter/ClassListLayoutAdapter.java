/*
 * Binds a list of ClassItem rows into PlayerClassViewHolder rows, each with a title and a radio
 * button. The adapter owns selectedPosition, which the holders read and write in select() to
 * uncheck the old row before checking the new one. It also hands the holders the
 * ClassSelectListener they notify.
 */
package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vokal.d20.core.LayoutIds;

import java.util.ArrayList;

public final class ClassListLayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ClassItem> items;
    private ClassSelectListener listener;
    private Context context;
    /**
     * Index of the checked row, or -1 when none is known. It starts at -1 and changes only when a
     * checked row is bound or when setSelectedPosition is called.
     */
    private int selectedPosition;

    public ClassListLayoutAdapter(ArrayList<ClassItem> items,
                                  Context context) {
        super();
        this.context = context;
        this.items = items;
        this.selectedPosition = -1;
    }



    public final ArrayList<ClassItem> getItems() {
        return this.items;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setListener(ClassSelectListener listener) {
        this.listener = listener;
    }

    public final ClassSelectListener getListener() {
        return this.listener;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes no other kind of holder, so every bound row takes this branch.
        if(holder instanceof PlayerClassViewHolder) {
            ((PlayerClassViewHolder) holder).setItem(this.items.get(position));
            ((PlayerClassViewHolder) holder).getTitleView().setText(this.items.get(position).getPlayerClass().getName());
            ((PlayerClassViewHolder) holder).getRadioButton().setChecked(this.items.get(position).isChecked());
            // remember which row is currently checked
            if(this.items.get(position).isChecked())
            {
                this.selectedPosition = position;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(LayoutIds.character_detail_row, parent, false);
        return new PlayerClassViewHolder(this, view);
    }
}
