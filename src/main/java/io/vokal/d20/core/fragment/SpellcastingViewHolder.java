package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import c.f.b.j;

import io.vokal.d20.core.ViewIds;

/**
 * Holds the class, ability, attack and DC views, looked up once in the constructor.
 */
public final class SpellcastingViewHolder extends RecyclerView.ViewHolder {
    // Property references backing the delegated view fields
    private static final c.i.g[] $$delegatedProperties = {
            (c.i.g) c.f.b.u.a(new c.f.b.n(c.f.b.u.a(SpellcastingViewHolder.class), "player_class",
                    "getPlayer_class()Landroid/widget/TextView;")),
            (c.i.g) c.f.b.u.a(new c.f.b.n(c.f.b.u.a(SpellcastingViewHolder.class), "spell_ability",
                    "getSpell_ability()Landroid/widget/TextView;")),
            (c.i.g) c.f.b.u.a(new c.f.b.n(c.f.b.u.a(SpellcastingViewHolder.class), "spell_attack",
                    "getSpell_attack()Landroid/widget/TextView;")),
            (c.i.g) c.f.b.u.a(new c.f.b.n(c.f.b.u.a(SpellcastingViewHolder.class), "spell_dc",
                    "getSpell_dc()Landroid/widget/TextView;"))};

    final SpellListAdapter adapter;

    public final TextView getPlayerClass() {
        // Each getter and setter pair uses a fixed index into $$delegatedProperties (player_class
        // is 0). Keep the array order and these indices in step.
        return (TextView)this.playerClassDelegate.a(this, $$delegatedProperties[0]);
    }

    public final void setPlayer_class(TextView view) {
        j.b(view, "<set-?>");
        this.playerClassDelegate.a(this, $$delegatedProperties[0], view);
    }

    public final TextView getSpellAbility() {
        return (TextView)this.spellAbilityDelegate.a(this, $$delegatedProperties[1]);
    }

    public final void setSpell_ability(TextView view) {
        j.b(view, "<set-?>");
        this.spellAbilityDelegate.a(this, $$delegatedProperties[1], view);
    }

    public final TextView getSpellAttack() {
        return (TextView)this.spellAttackDelegate.a(this, $$delegatedProperties[2]);
    }

    public final void setSpell_attack(TextView view) {
        j.b(view, "<set-?>");
        this.spellAttackDelegate.a(this, $$delegatedProperties[2], view);
    }

    public final TextView getSpellDc() {
        return (TextView)this.spellDcDelegate.a(this, $$delegatedProperties[3]);
    }

    public final void setSpell_dc(TextView view) {
        j.b(view, "<set-?>");
        this.spellDcDelegate.a(this, $$delegatedProperties[3], view);
    }

    /**
     * Getters read back from these delegates, which are assigned only in the constructor.
     */
    private final c.g.d_2 playerClassDelegate;

    private final c.g.d_2 spellAbilityDelegate;

    private final c.g.d_2 spellAttackDelegate;

    private final c.g.d_2 spellDcDelegate;

    public SpellcastingViewHolder(SpellListAdapter adapter, View v) {
        super(v);
        j.b(v, "v");
        this.adapter = adapter;
        // The delegates must exist before the setters below run, because each setter stores into
        // its delegate.
        this.playerClassDelegate = c.g.a_2.a.a();
        this.spellAbilityDelegate = c.g.a_2.a.a();
        this.spellAttackDelegate = c.g.a_2.a.a();
        this.spellDcDelegate = c.g.a_2.a.a();
        // Each found view goes through its setter, so the getters return what these lookups found.
        TextView found = (TextView)v.findViewById(ViewIds.player_class);
        j.a(found, "v.player_class");
        this.setPlayer_class(found);
        found = (TextView)v.findViewById(ViewIds.spell_ability);
        j.a(found, "v.spell_ability");
        this.setSpell_ability(found);
        found = (TextView)v.findViewById(ViewIds.spell_attack);
        j.a(found, "v.spell_attack");
        this.setSpell_attack(found);
        found = (TextView)v.findViewById(ViewIds.spell_dc);
        j.a(found, "v.spell_dc");
        this.setSpell_dc(found);
    }
}
