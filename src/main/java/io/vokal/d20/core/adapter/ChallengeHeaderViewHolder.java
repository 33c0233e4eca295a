/*
 * Holds the level header text view of a challenge header row in the monster list. It stores the
 * view through a not-null delegate, so every read goes through getLevelHeader, and the constructor
 * fills it from the inflated row.
 */
package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.vokal.d20.core.ViewIds;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ChallengeHeaderViewHolder extends RecyclerView.ViewHolder {
    // property reference used by the not-null delegate of level_header
    private static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChallengeHeaderViewHolder.class), "level_header",
            "getLevel_header()Landroid/widget/TextView;"))};
    /**
     * Delegates.notNull throws IllegalStateException if getLevelHeader runs before a value is set.
     * The constructor sets it right after super(v), so reads after construction work.
     */
    private final ReadWriteProperty levelHeaderDelegate = Delegates.INSTANCE.notNull();
    final MonsterListAdapter adapter;

    public final TextView getLevelHeader() {
        return (TextView)this.levelHeaderDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setLevelHeader(TextView levelHeader) {
        this.levelHeaderDelegate.setValue(this, delegatedProperties[0], levelHeader);
    }

    public ChallengeHeaderViewHolder(MonsterListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // The lookup is made inside this row's own view, so each holder keeps the header of its
        // own row.
        TextView levelHeader = (TextView)v.findViewById(ViewIds.level_header);
        this.setLevelHeader(levelHeader);
    }
}
