/*
 * Holds the views of one class row and the PlayerClass bound to it, and forwards taps to the
 * adapter's listener. The selected flag, set by ClassSelectionAdapter during binding, gates the
 * row tap: only a row whose flag is true passes its class to onClassSelected. The details label
 * passes the class name whatever the flag, or null before a class is bound.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.PlayerClass;

public final class ClassSelectionViewHolder extends RecyclerView.ViewHolder {
    private PlayerClass playerClass;
    /**
     * True means the class can be picked; false marks a class the player already holds.
     */
    private boolean selected;
    private TextView title;
    private TextView viewDetails;
    private TextView equipped;
    final ClassSelectionAdapter adapter;

    public ClassSelectionViewHolder(ClassSelectionAdapter adapter, View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.adapter = adapter;
        // view_details must exist in the layout, since a listener is attached to it right away.
        this.viewDetails = (TextView) itemView.findViewById(ViewIds.view_details);
        this.title = (TextView) itemView.findViewById(ViewIds.title);
        this.equipped = (TextView) itemView.findViewById(ViewIds.equipped);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap on a row the adapter marked as held does nothing.
                if (ClassSelectionViewHolder.this.isSelected()) {
                    ClassSelectionListener listener = adapter.getListener();
                    if (listener != null) {
                        // The class may still be null if no bind has happened yet.
                        listener.onClassSelected(ClassSelectionViewHolder.this.getPlayerClass());
                    }
                }
            }
        });
        this.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClassSelectionListener listener = adapter.getListener();
                if (listener != null) {
                    String className;
                    PlayerClass pc = ClassSelectionViewHolder.this.getPlayerClass();
                    if (pc != null) {
                        className = pc.getName();
                    } else {
                        className = null;
                    }
                    listener.onClassNameSelected(className);
                }
            }
        });
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final void setPlayerClass(PlayerClass playerClass) {
        this.playerClass = playerClass;
    }

   public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final TextView getEquipped() {
        return this.equipped;
    }

   public final boolean isSelected() {
        return this.selected;
    }

    public final PlayerClass getPlayerClass() {
        return this.playerClass;
    }

}
