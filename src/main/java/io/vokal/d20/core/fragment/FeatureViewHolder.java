/*
 * Holds one trait row for TraitAdapter: the title and description TextViews found in the row, a
 * key string, and the Trait itself. The trait sits behind a Kotlin notNull delegate, so it has no
 * value until setTrait runs.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.Trait;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    /**
     * Reflection handle for the trait property; entry 0 is passed to the delegate on each access.
     */
    private static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureViewHolder.class), "trait", "getTrait()Lio/vokal/d20/core/model/Trait;"))};
    private TextView descriptionView;
    private String key;
    final TraitAdapter adapter;
    private TextView titleView;
    private final ReadWriteProperty traitDelegate;

    @NotNull
    public final TextView getDescriptionView() {
        return this.descriptionView;
    }

    public final void setKey(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "<set-?>");
        this.key = key;
    }

    @NotNull
    public final TextView getTitleView() {
        return this.titleView;
    }

    public final void setTrait(@NotNull Trait value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.traitDelegate.setValue(this, delegatedProperties[0], value);
    }

    public FeatureViewHolder(TraitAdapter adapter, @NotNull View v) {
        super(v);
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.adapter = adapter;
        // The row layout must contain feature_title and feature_description; both are looked up
        // once here and reused on every bind.
        this.titleView = (TextView) v.findViewById(ViewIds.feature_title);
        this.descriptionView = (TextView) v.findViewById(ViewIds.feature_description);
        // Starts empty rather than null until setKey is called.
        this.key = "";
        // Reading the trait through this delegate before setTrait throws IllegalStateException.
        this.traitDelegate = Delegates.INSTANCE.notNull();
    }
}
