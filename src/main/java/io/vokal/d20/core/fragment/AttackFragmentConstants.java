package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Passes on AttackFragment's title and its numbered values. Each getter returns the field with the
 * matching number.
 */
public final class AttackFragmentConstants {
    private AttackFragmentConstants() {
    }

    public AttackFragmentConstants(DefaultConstructorMarker marker) {
        this();
    }

    @NotNull
    public final String getAttackTitle() {
        // The title is taken from AttackFragment as it stands when this is called.
        return AttackFragment.Companion.getLogTag();
    }

    public final int getAttackValue1() {
        return AttackFragment.Companion.getAddEquipmentRequest();
    }

    public final int getAttackValue3() {
        return AttackFragment.Companion.getEditCompanionRequest();
    }

    public final int getAttackValue2() {
        return AttackFragment.Companion.getEditItemRequest();
    }

    public final int getAttackValue5() {
        return AttackFragment.Companion.getHeaderViewType();
    }

    public final int getAttackValue4() {
        return AttackFragment.Companion.getAddCompanionRequest();
    }

    public final int getAttackValue7() {
        return AttackFragment.Companion.getCounterViewType();
    }

    public final int getAttackValue6() {
        return AttackFragment.Companion.getItemViewType();
    }

    public final int getAttackValue9() {
        return AttackFragment.Companion.getMoneyViewType();
    }

    public final int getAttackValue8() {
        return AttackFragment.Companion.getCompanionViewType();
    }

    public final int getAttackValue11() {
        return AttackFragment.Companion.getArmorHeader();
    }

    public final int getAttackValue10() {
        return AttackFragment.Companion.getWeaponsHeader();
    }

    public final int getAttackValue13() {
        return AttackFragment.Companion.getAmmoHeader();
    }

    public final int getAttackValue12() {
        return AttackFragment.Companion.getMiscHeader();
    }

    public final int getAttackValue15() {
        return AttackFragment.Companion.getCompanionHeader();
    }

    public final int getAttackValue14() {
        return AttackFragment.Companion.getMoneyHeader();
    }

    /**
     * The numbering runs from 1 to 16, but the getters are not declared in numeric order.
     */
    public final int getAttackValue16() {
        return AttackFragment.Companion.getCounterHeader();
    }
}
