/*
 * Holds one monster row for MonsterListAdapter. A row tap passes the monster's name, and a tap on
 * the details view passes its key, to the adapter's MonsterSelectionListener. The monster comes
 * from setMonster and the listener from the adapter, and both are read when the tap happens, so
 * either can change after the holder is made.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Monster;

public final class MonsterViewHolder extends RecyclerView.ViewHolder {
    final MonsterListAdapter adapter;
    private TextView titleView;
    private TextView detailsView;

    private Monster monster;

    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setMonster(Monster monster) {
        this.monster = monster;
    }

    public final Monster getMonster() {
        return this.monster;
    }

    public MonsterViewHolder(MonsterListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.detailsView = (TextView)itemView.findViewById(ViewIds.view_details);
        this.titleView = (TextView)itemView.findViewById(ViewIds.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MonsterSelectionListener listener = MonsterViewHolder.this.adapter.getListener();
                if(listener != null) {
                    // A holder tapped before any monster is set still calls the listener, passing
                    // null.
                    listener.onMonsterNameSelected(MonsterViewHolder.this.monster != null?MonsterViewHolder.this.monster.getName():null);
                }

            }
        });
        // This separate listener makes a details tap send the key rather than the name.
        this.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MonsterSelectionListener listener = MonsterViewHolder.this.adapter.getListener();
                if(listener != null) {
                    listener.onMonsterKeySelected(MonsterViewHolder.this.monster != null?MonsterViewHolder.this.monster.getKey():null);
                }

            }
        });

    }
}
