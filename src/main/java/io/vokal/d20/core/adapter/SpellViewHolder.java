/*
 * Holds the views of one spell row and the Spell bound to it, and forwards taps by spell name to
 * SpellListAdapter's listener. The selected flag gates the row tap: onSpellClicked fires only
 * while the flag is true, while the details label fires onViewDetails whatever the flag. Both pass
 * null as the name while no spell is bound, and neither fires without a listener.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Spell;

public final class SpellViewHolder extends RecyclerView.ViewHolder {
    private Spell spell;
    /**
     * Set from outside through setSelected; it starts false, so the row ignores taps until it is
     * set true.
     */
    private boolean selected;
    private TextView title;
    private TextView viewDetails;
    private TextView equipped;
    final SpellListAdapter adapter;


    public Spell getSpell() {
        return spell;
    }

    public boolean isSelected() {
        return selected;
    }

    public TextView getTitle() {
        return title;
    }

    public SpellViewHolder(SpellListAdapter adapter, View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.adapter = adapter;
        // The details label is required because its listener is attached below; a layout without
        // view_details fails here with a message naming it.
        View detailsView = itemView.findViewById(ViewIds.view_details);
        Intrinsics.checkNotNullExpressionValue(detailsView, "itemView.view_details");
        this.viewDetails = (TextView) detailsView;
        this.title = (TextView) itemView.findViewById(ViewIds.title);
        this.equipped = (TextView) itemView.findViewById(ViewIds.equipped);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is fetched at tap time, so one set after the row was created is
                // still used.
                if (isSelected()) {
                    SpellSelectionListener listener = adapter.getListener();
                    if (listener != null) {
                        Spell spell = getSpell();
                        listener.onSpellClicked(spell != null ? spell.getName() : null);
                    }
                }
            }
        });
        this.viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpellSelectionListener listener = adapter.getListener();
                if (listener != null) {
                    Spell spell = getSpell();
                    listener.onViewDetails(spell != null ? spell.getName() : null);
                }
            }
        });
    }

    public TextView getEquipped() {
        return equipped;
    }

    public void setSpell(Spell spell) {
        this.spell = spell;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
