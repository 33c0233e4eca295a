/*
 * Callbacks from a spell row, each given the spell name: a pick, or a details tap.
 */
package io.vokal.d20.core.adapter;

public interface SpellSelectionListener {
    void onSpellClicked(String spellName);

    void onViewDetails(String spellName);
}
