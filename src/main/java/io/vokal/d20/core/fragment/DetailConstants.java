/*
 * Returns SkillsAndAbilitiesFragment's request code from getAddEquipmentCode; the marker
 * constructor just runs the private no-argument one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailConstants {
    public final int getAddEquipmentCode() {
        return SkillsAndAbilitiesFragment.Companion.getRequestCode();
    }

    private DetailConstants() {
    }

    public DetailConstants(DefaultConstructorMarker marker) {
        this();
    }
}
