/*
 * Forwards HomeFragment's tag through its Companion and three request codes from HomeFragment's
 * static getters. SheetPagerAdapter reads getLastRequestCode through HomeFragment.Companion and
 * uses it as its page count.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CharacterSheetCompanion {
    public final String getTag() {
        return HomeFragment.Companion.getTag();
    }

    public final int getEquipmentRequestCode() {
        return HomeFragment.getEquipmentRequestCode();
    }

    public final int getCompanionRequestCode() {
        return HomeFragment.getCompanionRequestCode();
    }

    public final int getLastRequestCode() {
        return HomeFragment.getLastRequestCode();
    }

    private CharacterSheetCompanion() {
    }

    public CharacterSheetCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
