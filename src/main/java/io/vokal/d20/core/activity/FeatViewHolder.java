/*
 * Keeps a feat row's name, details and equipped views, found once in the constructor, so binding
 * does not repeat the lookups.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;

public final class FeatViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, passed in at construction.
     */
    final SelectFeatAdapter adapter;
    private TextView nameView;
    private TextView detailsView;
    private TextView equippedView;

    public FeatViewHolder(SelectFeatAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.nameView = (TextView)v.findViewById(ViewIds.name);
        this.detailsView = (TextView)v.findViewById(ViewIds.view_details);
        this.equippedView = (TextView)v.findViewById(ViewIds.equipped);
        // The text is the same for every row, so it is set once here; binding only toggles the
        // view's visibility.
        this.equippedView.setText(v.getContext().getString(StringResourceIds.already_has_feat));
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    public final TextView getDetailsView() {
        return this.detailsView;
    }

    public final TextView getEquippedView() {
        return this.equippedView;
    }
}
