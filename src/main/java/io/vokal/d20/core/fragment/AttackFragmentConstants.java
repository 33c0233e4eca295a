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
        return AttackFragment.getAttackTitle();
    }

    public final int getAttackValue1() {
        return AttackFragment.getAttackValue1();
    }

    public final int getAttackValue3() {
        return AttackFragment.getAttackValue3();
    }

    public final int getAttackValue2() {
        return AttackFragment.getAttackValue2();
    }

    public final int getAttackValue5() {
        return AttackFragment.getAttackValue5();
    }

    public final int getAttackValue4() {
        return AttackFragment.getAttackValue4();
    }

    public final int getAttackValue7() {
        return AttackFragment.getAttackValue7();
    }

    public final int getAttackValue6() {
        return AttackFragment.getAttackValue6();
    }

    public final int getAttackValue9() {
        return AttackFragment.getAttackValue9();
    }

    public final int getAttackValue8() {
        return AttackFragment.getAttackValue8();
    }

    public final int getAttackValue11() {
        return AttackFragment.getAttackValue11();
    }

    public final int getAttackValue10() {
        return AttackFragment.getAttackValue10();
    }

    public final int getAttackValue13() {
        return AttackFragment.getAttackValue13();
    }

    public final int getAttackValue12() {
        return AttackFragment.getAttackValue12();
    }

    public final int getAttackValue15() {
        return AttackFragment.getAttackValue15();
    }

    public final int getAttackValue14() {
        return AttackFragment.getAttackValue14();
    }

    /**
     * The numbering runs from 1 to 16, but the getters are not declared in numeric order.
     */
    public final int getAttackValue16() {
        return AttackFragment.getAttackValue16();
    }
}
