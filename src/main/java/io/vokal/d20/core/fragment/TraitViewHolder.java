package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import c.f.b.j;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Trait;

public final class TraitViewHolder extends RecyclerView.ViewHolder {
    // Property reference backing the delegated trait field
    private static final c.i.g[] $$delegatedProperties = {
            (c.i.g) c.f.b.u.a(new c.f.b.n(c.f.b.u.a(TraitViewHolder.class), "trait",
                    "getTrait()Lio/vokal/d20/core/model/Trait;"))};

    final TraitsAdapter adapter;

    private TextView titleView;

    private TextView descriptionView;

    public final void setDescription(String description) {
        j.b(description, "<set-?>");
        this.description = description;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getDescriptionView() {
        return descriptionView;
    }

    private String description;

    public final void setTrait(Trait trait) {
        j.b(trait, "<set-?>");
        // Index 0 is the only entry in $$delegatedProperties, the trait property.
        this.traitDelegate.a(this, $$delegatedProperties[0], trait);
    }

    private final c.g.d_2 traitDelegate;

    public TraitViewHolder(TraitsAdapter adapter, View v) {
        super(v);
        j.b(v, "v");
        this.adapter = adapter;
        // Either view is null if the layout lacks the feature ids.
        this.titleView = (TextView)v.findViewById(ViewIds.feature_title);
        this.descriptionView = (TextView)v.findViewById(ViewIds.feature_description);
        // Starts empty, so description is never null before setDescription runs.
        this.description = "";
        // Created in the constructor, so setTrait works on any constructed holder.
        this.traitDelegate = c.g.a_2.a.a();
    }
}
