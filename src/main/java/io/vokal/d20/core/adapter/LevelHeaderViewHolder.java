package io.vokal.d20.core.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import c.f.b.j;
import c.f.b.n;
import c.f.b.u;
import c.g.a_2;
import c.g.d_2;
import c.i.g;

import io.vokal.d20.core.ViewIds;

/**
 * Header row in the spell list holding one level label.
 */
public final class LevelHeaderViewHolder extends RecyclerView.ViewHolder {
    // Property reference backing the delegated header view
    private static final g[] propertyDelegates = new g[]{
            (g) u.a(new n(u.a(LevelHeaderViewHolder.class), "level_header", "getLevel_header()Landroid/widget/TextView;"))};
    /**
     * Read and written only through propertyDelegates[0], and the index must stay paired with this
     * field.
     */
    private final d_2 levelHeader = a_2.a.a();
    final SpellListAdapter adapter;

    /**
     * The layout must hold a TextView with id level_header, or the cast throws.
     */
    public LevelHeaderViewHolder(SpellListAdapter adapter, View view) {
        super(view);
        j.b(view, "v");
        this.adapter = adapter;
        View headerView = view.findViewById(ViewIds.level_header);
        j.a(headerView, "v.level_header");
        setLevelHeader((TextView) headerView);
    }

    public final TextView getLevelHeader() {
        return (TextView) this.levelHeader.a(this, propertyDelegates[0]);
    }

    public final void setLevelHeader(TextView textView) {
        j.b(textView, "<set-?>");
        this.levelHeader.a(this, propertyDelegates[0], textView);
    }
}
