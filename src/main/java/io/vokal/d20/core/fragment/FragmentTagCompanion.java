/*
 * Its only getter returns SpellUpdateFragment's tag, read through that fragment's Companion; the
 * constructor is private.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentTagCompanion {
    public final String getTag() {
        return SpellUpdateFragment.Companion.getTAG();
    }

    private FragmentTagCompanion() {
    }

    public FragmentTagCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
