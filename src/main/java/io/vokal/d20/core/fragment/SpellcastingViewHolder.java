/*
 * Binds the player_class, spell_ability, spell_attack and spell_dc text views of a row for
 * SpellListAdapter. Each view sits behind a not-null delegate, and each getter and setter pair
 * hands its delegate the matching property reference. The constructor first creates the delegates,
 * then finds each view and stores it, so a fully built holder has all four views set.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import io.vokal.d20.core.ViewIds;

public final class SpellcastingViewHolder extends RecyclerView.ViewHolder {
    // Property references backing the delegated view fields
    private static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpellcastingViewHolder.class), "player_class",
                    "getPlayer_class()Landroid/widget/TextView;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpellcastingViewHolder.class), "spell_ability",
                    "getSpell_ability()Landroid/widget/TextView;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpellcastingViewHolder.class), "spell_attack",
                    "getSpell_attack()Landroid/widget/TextView;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpellcastingViewHolder.class), "spell_dc",
                    "getSpell_dc()Landroid/widget/TextView;"))};

    final SpellListAdapter adapter;

    public final TextView getPlayerClass() {
        // The delegate throws IllegalStateException if it is read before a value is set, and the
        // message uses the name from its reference, here player_class. Index 0 of the array pairs
        // with this delegate, and indexes 1, 2 and 3 pair with the next three.
        return (TextView)this.playerClassDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setPlayer_class(TextView view) {
        // A null view is rejected before it reaches the delegate, so the delegate never holds
        // null.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.playerClassDelegate.setValue(this, $$delegatedProperties[0], view);
    }

    public final TextView getSpellAbility() {
        return (TextView)this.spellAbilityDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setSpell_ability(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.spellAbilityDelegate.setValue(this, $$delegatedProperties[1], view);
    }

    public final TextView getSpellAttack() {
        return (TextView)this.spellAttackDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setSpell_attack(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.spellAttackDelegate.setValue(this, $$delegatedProperties[2], view);
    }

    public final TextView getSpellDc() {
        return (TextView)this.spellDcDelegate.getValue(this, $$delegatedProperties[3]);
    }

    public final void setSpell_dc(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.spellDcDelegate.setValue(this, $$delegatedProperties[3], view);
    }

    private final ReadWriteProperty playerClassDelegate;

    private final ReadWriteProperty spellAbilityDelegate;

    private final ReadWriteProperty spellAttackDelegate;

    private final ReadWriteProperty spellDcDelegate;

    public SpellcastingViewHolder(SpellListAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        // The delegates must exist before the setters below run; calling a setter while its
        // delegate field is still null throws a NullPointerException.
        this.playerClassDelegate = Delegates.INSTANCE.notNull();
        this.spellAbilityDelegate = Delegates.INSTANCE.notNull();
        this.spellAttackDelegate = Delegates.INSTANCE.notNull();
        this.spellDcDelegate = Delegates.INSTANCE.notNull();
        // findViewById searches v and its descendants; the cast throws ClassCastException if the
        // id belongs to a widget other than a TextView.
        TextView found = (TextView)v.findViewById(ViewIds.player_class);
        // A layout lacking any of the four ids fails here, with a message naming the missing view,
        // instead of failing at a later read.
        Intrinsics.checkNotNullExpressionValue(found, "v.player_class");
        this.setPlayer_class(found);
        found = (TextView)v.findViewById(ViewIds.spell_ability);
        Intrinsics.checkNotNullExpressionValue(found, "v.spell_ability");
        this.setSpell_ability(found);
        found = (TextView)v.findViewById(ViewIds.spell_attack);
        Intrinsics.checkNotNullExpressionValue(found, "v.spell_attack");
        this.setSpell_attack(found);
        found = (TextView)v.findViewById(ViewIds.spell_dc);
        Intrinsics.checkNotNullExpressionValue(found, "v.spell_dc");
        this.setSpell_dc(found);
    }
}
