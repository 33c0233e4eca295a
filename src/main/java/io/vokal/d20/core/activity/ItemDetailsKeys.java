package io.vokal.d20.core.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemDetailsKeys {

    /**
     * Private, so instances come only from the marker constructor below.
     */
    private ItemDetailsKeys() {
    }

    // Variant taking the Kotlin default-constructor marker
    public ItemDetailsKeys(DefaultConstructorMarker marker) {
        this();
    }
    
    /**
     * Each getter forwards to a static on ItemDetailsActivity, giving instance access to its tag
     * and extra names.
     */
    public final String getTag() {
        return ItemDetailsActivity.getTag();
    }

    public final String getItemNameKey() {
        return ItemDetailsActivity.getExtraName();
    }

    public final String getPlayerKey() {
        return ItemDetailsActivity.getExtraPlayerName();
    }
}
