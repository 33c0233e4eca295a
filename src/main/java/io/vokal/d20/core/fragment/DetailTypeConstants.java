package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Maps the numbered detail types to fields of BackgroundFragment. The numbers do not follow the
 * field names.
 */
public final class DetailTypeConstants {
    public final int getDetailType1() {
        return BackgroundFragment.getClassFeatureType();
    }

    public final int getDetailType2() {
        return BackgroundFragment.getFeatType();
    }

    public final int getDetailType3() {
        return BackgroundFragment.getNoteType();
    }

    public final int getDetailType4() {
        return BackgroundFragment.getRaceType();
    }

    public final int getDetailType5() {
        return BackgroundFragment.getBackgroundType();
    }

    public final int getDetailType6() {
        return BackgroundFragment.getTraitType();
    }

    public final int getDetailType7() {
        return BackgroundFragment.getItemTypeSix();
    }

    /**
     * Detail type 8 reuses BackgroundFragment's request code, so that code must not collide with
     * any other detail type.
     */
    public final int getDetailType8() {
        return BackgroundFragment.getRequestCode();
    }

    public final int getDetailType9() {
        return BackgroundFragment.getItemTypeEight();
    }

    /**
     * Detail type 10 is not referenced by DetailsAdapter.
     */
    public final int getDetailType10() {
        return BackgroundFragment.getItemTypeThirty();
    }

    private DetailTypeConstants() {
    }

    public DetailTypeConstants(DefaultConstructorMarker marker) {
        this();
    }
}
