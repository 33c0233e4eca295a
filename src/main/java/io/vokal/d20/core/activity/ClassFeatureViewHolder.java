/*
 * Holds one class-feature row's name, details and equipped text views, plus the row's root view,
 * for SelectClassFeaturesAdapter to fill when binding. Each of the four values is stored through a
 * Kotlin not-null delegate. Each delegate is reached through the matching entry in a static
 * property table. The constructor looks up and stores all four views, so the getters work as soon
 * as the holder exists.
 */
package io.vokal.d20.core.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ClassFeatureViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, passed in at construction.
     */
    final SelectClassFeaturesAdapter adapter;
    /**
     * Index order is fixed: 0 name, 1 details, 2 equipped, 3 view; every getter and setter passes
     * the entry that matches its delegate.
     */
    private static final KProperty[] $$delegatedProperties = new KProperty[]{
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClassFeatureViewHolder.class), "name", "getName()Landroid/widget/TextView;")),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClassFeatureViewHolder.class), "details", "getDetails()Landroid/widget/TextView;")),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClassFeatureViewHolder.class), "equipped", "getEquipped()Landroid/widget/TextView;")),
            (KProperty)Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ClassFeatureViewHolder.class), "view", "getView()Landroid/view/View;"))};
    /**
     * Delegates.notNull throws IllegalStateException if read before a value is set; the
     * constructor sets each one, so that cannot happen here.
     */
    private final ReadWriteProperty name$delegate;
    private final ReadWriteProperty details$delegate;
    private final ReadWriteProperty equipped$delegate;
    private final ReadWriteProperty view$delegate;

    public ClassFeatureViewHolder(SelectClassFeaturesAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.name$delegate = Delegates.INSTANCE.notNull();
        this.details$delegate = Delegates.INSTANCE.notNull();
        this.equipped$delegate = Delegates.INSTANCE.notNull();
        this.view$delegate = Delegates.INSTANCE.notNull();
        this.name$delegate.setValue(this, $$delegatedProperties[0], (TextView) v.findViewById(ViewIds.name));
        this.details$delegate.setValue(this, $$delegatedProperties[1], (TextView) v.findViewById(ViewIds.view_details));
        this.equipped$delegate.setValue(this, $$delegatedProperties[2], (TextView) v.findViewById(ViewIds.equipped));
        // Holds the same view passed to the superclass as itemView.
        this.view$delegate.setValue(this, $$delegatedProperties[3], v);
    }

    public final TextView getName() {
        return (TextView) this.name$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Replaces only the delegate's value; the ViewHolder's itemView still points at the original
     * row view.
     */
    public final void setView(View view) {
        this.view$delegate.setValue(this, $$delegatedProperties[3], view);
    }

    /**
     * Later getName calls return the new view; the view found in the constructor is no longer
     * referenced here.
     */
    public final void setName(TextView view) {
        this.name$delegate.setValue(this, $$delegatedProperties[0], view);
    }

    public final TextView getDetails() {
        return (TextView) this.details$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setDetails(TextView view) {
        this.details$delegate.setValue(this, $$delegatedProperties[1], view);
    }

    public final TextView getEquipped() {
        return (TextView) this.equipped$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setEquipped(TextView view) {
        this.equipped$delegate.setValue(this, $$delegatedProperties[2], view);
    }

    /**
     * The adapter sets the row-wide click listener on this view.
     */
    public final View getView() {
        return (View) this.view$delegate.getValue(this, $$delegatedProperties[3]);
    }
}
