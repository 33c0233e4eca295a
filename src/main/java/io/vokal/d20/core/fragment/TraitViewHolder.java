/*
 * Holds a trait row for TraitsAdapter: title and description views found at construction, a string
 * key that starts empty, and a trait kept behind a not-null delegate that accepts only non-null
 * values.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Trait;

public final class TraitViewHolder extends RecyclerView.ViewHolder {
    // Property reference backing the delegated trait field
    private static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(TraitViewHolder.class), "trait",
                    "getTrait()Lio/vokal/d20/core/model/Trait;"))};

    final TraitsAdapter adapter;

    private TextView titleView;

    private TextView descriptionView;

    public final void setKey(String key) {
        // Rejects null, so key stays non-null after construction.
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getDescriptionView() {
        return descriptionView;
    }

    private String key;

    public final void setTrait(Trait trait) {
        // A null trait throws before it reaches the delegate; the delegate itself throws
        // IllegalStateException on any read before this first set.
        Intrinsics.checkNotNullParameter(trait, "<set-?>");
        this.traitDelegate.setValue(this, $$delegatedProperties[0], trait);
    }

    private final ReadWriteProperty traitDelegate;

    public TraitViewHolder(TraitsAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        this.titleView = (TextView)v.findViewById(ViewIds.feature_title);
        this.descriptionView = (TextView)v.findViewById(ViewIds.feature_description);
        // Starts empty, so key is never null before setKey runs.
        this.key = "";
        // The delegate is created in the constructor so that setTrait works on any built holder;
        // the reference at index 0 gives it the name trait in the delegate's errors.
        this.traitDelegate = Delegates.INSTANCE.notNull();
    }
}
