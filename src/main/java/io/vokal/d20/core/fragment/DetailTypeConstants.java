package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Maps the numbered detail types to fields of BackgroundFragment. The numbers do not follow the
 * field names.
 */
public final class DetailTypeConstants {
    public final int getDetailType1() {
        return BackgroundFragment.Companion.getCLASS_FEATURE_TYPE();
    }

    public final int getDetailType2() {
        return BackgroundFragment.Companion.getFEAT_TYPE();
    }

    public final int getDetailType3() {
        return BackgroundFragment.Companion.getNOTE_TYPE();
    }

    public final int getDetailType4() {
        return BackgroundFragment.Companion.getRACE_TYPE();
    }

    public final int getDetailType5() {
        return BackgroundFragment.Companion.getBACKGROUND_TYPE();
    }

    public final int getDetailType6() {
        return BackgroundFragment.Companion.getFEATURE_ROW_TYPE();
    }

    public final int getDetailType7() {
        return BackgroundFragment.Companion.getNOTE_ROW_TYPE();
    }

    /**
     * Detail type 8 reuses BackgroundFragment's request code, so that code must not collide with
     * any other detail type.
     */
    public final int getDetailType8() {
        return BackgroundFragment.Companion.getREQUEST_CODE();
    }

    public final int getDetailType9() {
        return BackgroundFragment.Companion.getFEAT_ROW_TYPE();
    }

    /**
     * Detail type 10 is not referenced by DetailsAdapter.
     */
    public final int getDetailType10() {
        return BackgroundFragment.Companion.getREQUEST_CODE();
    }

    private DetailTypeConstants() {
    }

    public DetailTypeConstants(DefaultConstructorMarker marker) {
        this();
    }
}
