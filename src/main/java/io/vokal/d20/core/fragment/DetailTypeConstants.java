/*
 * Each getter reads BackgroundFragment's companion at call time and stores nothing; the header
 * getters map to its values ending in _TYPE and the row getters to those ending in _ROW_TYPE.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Passes on the header and row view types of BackgroundFragment; detail types 8 and 10 both pass
 * on its request code.
 */
public final class DetailTypeConstants {
    public final int getClassFeatureHeaderType() {
        return BackgroundFragment.Companion.getCLASS_FEATURE_TYPE();
    }

    public final int getFeatHeaderType() {
        return BackgroundFragment.Companion.getFEAT_TYPE();
    }

    public final int getNoteHeaderType() {
        return BackgroundFragment.Companion.getNOTE_TYPE();
    }

    public final int getRaceHeaderType() {
        return BackgroundFragment.Companion.getRACE_TYPE();
    }

    public final int getBackgroundHeaderType() {
        return BackgroundFragment.Companion.getBACKGROUND_TYPE();
    }

    public final int getFeatureRowType() {
        return BackgroundFragment.Companion.getFEATURE_ROW_TYPE();
    }

    public final int getNoteRowType() {
        return BackgroundFragment.Companion.getNOTE_ROW_TYPE();
    }

    /**
     * Equal to getDetailType10 on every call, since both read the same companion value.
     */
    public final int getDetailType8() {
        return BackgroundFragment.Companion.getREQUEST_CODE();
    }

    public final int getFeatRowType() {
        return BackgroundFragment.Companion.getFEAT_ROW_TYPE();
    }

    public final int getDetailType10() {
        return BackgroundFragment.Companion.getREQUEST_CODE();
    }

    /**
     * Private, so outside code builds an instance only through the marker constructor, whose
     * argument is ignored and may be null.
     */
    private DetailTypeConstants() {
    }

    public DetailTypeConstants(DefaultConstructorMarker marker) {
        this();
    }
}
