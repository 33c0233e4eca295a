/*
 * Holds the level header text view of a SpellListAdapter row. The view is found by id in the
 * constructor and stored in a Kotlin notNull delegate that pairs with the single KProperty in
 * propertyDelegates.
 */
package io.vokal.d20.core.adapter;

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

public final class LevelHeaderViewHolder extends RecyclerView.ViewHolder {
    // Property reference backing the delegated header view
    private static final KProperty[] propertyDelegates = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LevelHeaderViewHolder.class), "level_header", "getLevel_header()Landroid/widget/TextView;"))};
    /**
     * Read through propertyDelegates[0]; reading it before setLevelHeader throws, and the
     * constructor prevents that by setting it first.
     */
    private final ReadWriteProperty levelHeader = Delegates.INSTANCE.notNull();
    final SpellListAdapter adapter;

    public LevelHeaderViewHolder(SpellListAdapter adapter, View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "v");
        this.adapter = adapter;
        // A layout without level_header fails here, with a message naming it, rather than at first
        // use.
        View headerView = view.findViewById(ViewIds.level_header);
        Intrinsics.checkNotNullExpressionValue(headerView, "v.level_header");
        setLevelHeader((TextView) headerView);
    }

    public final TextView getLevelHeader() {
        return (TextView) this.levelHeader.getValue(this, propertyDelegates[0]);
    }

    /**
     * Rejects null; get and set must both use index 0.
     */
    public final void setLevelHeader(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.levelHeader.setValue(this, propertyDelegates[0], textView);
    }
}
