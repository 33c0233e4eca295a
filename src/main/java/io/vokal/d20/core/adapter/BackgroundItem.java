/*
 * Pairs a Background with a mutable selected flag for one row of BackgroundListAdapter;
 * BackgroundViewHolder flips the flag as the single selection moves.
 */
package io.vokal.d20.core.adapter;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.model.Background;

public final class BackgroundItem {

    private Background background;
    private boolean selected;

    public BackgroundItem(Background background, boolean selected) {
        // background must not be null; selected may start as true or false.
        Intrinsics.checkNotNullParameter(background, "background");
        this.background = background;
        this.selected = selected;
    }

    public final Background getBackground() {
        return background;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        
    }

    public final boolean isSelected() {
        return selected;
    }
}
