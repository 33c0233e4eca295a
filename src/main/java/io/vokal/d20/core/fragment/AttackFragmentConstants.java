/*
 * Works as a pass-through: every getter calls AttackFragment's companion when it runs and keeps no
 * copy, so a value read here always matches what the companion returns at that moment. The
 * no-argument constructor is private, so code outside the class can create an instance only
 * through the marker constructor.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Passes on AttackFragment's log tag and its request codes, view types and headers. Each getter
 * returns the AttackFragment value of the same name.
 */
public final class AttackFragmentConstants {
    /**
     * Private, so the only way in from outside is the marker constructor below.
     */
    private AttackFragmentConstants() {
    }

    /**
     * The marker is never read and may be null; it only gives this constructor a signature
     * distinct from the private one it delegates to.
     */
    public AttackFragmentConstants(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final String getLogTag() {
        // The tag is taken from AttackFragment as it stands when this is called.
        return AttackFragment.Companion.getLogTag();
    }

    /**
     * Request codes, view types and headers alike are plain ints, and nothing here checks that
     * they differ from one another.
     */
    public final int getAddEquipmentRequest() {
        return AttackFragment.Companion.getAddEquipmentRequest();
    }

    public final int getEditCompanionRequest() {
        return AttackFragment.Companion.getEditCompanionRequest();
    }

    public final int getEditItemRequest() {
        return AttackFragment.Companion.getEditItemRequest();
    }

    public final int getItemViewType() {
        return AttackFragment.Companion.getItemViewType();
    }

    public final int getAddCompanionRequest() {
        return AttackFragment.Companion.getAddCompanionRequest();
    }

    public final int getAmmoViewType() {
        return AttackFragment.Companion.getAmmoViewType();
    }

    public final int getWeaponViewType() {
        return AttackFragment.Companion.getWeaponViewType();
    }

    public final int getMoneyViewType() {
        return AttackFragment.Companion.getMoneyViewType();
    }

    public final int getCompanionViewType() {
        return AttackFragment.Companion.getCompanionViewType();
    }

    public final int getArmorHeader() {
        return AttackFragment.Companion.getArmorHeader();
    }

    public final int getWeaponsHeader() {
        return AttackFragment.Companion.getWeaponsHeader();
    }

    public final int getAmmoHeader() {
        return AttackFragment.Companion.getAmmoHeader();
    }

    public final int getMiscHeader() {
        return AttackFragment.Companion.getMiscHeader();
    }

    public final int getCompanionHeader() {
        return AttackFragment.Companion.getCompanionHeader();
    }

    public final int getMoneyHeader() {
        return AttackFragment.Companion.getMoneyHeader();
    }

    public final int getCounterHeader() {
        return AttackFragment.Companion.getCounterHeader();
    }
}
