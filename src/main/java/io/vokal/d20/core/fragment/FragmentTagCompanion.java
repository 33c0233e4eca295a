package io.vokal.d20.core.fragment;

/**
 * Only forwards SpellUpdateFragment's tag and holds no state.
 */
public final class FragmentTagCompanion {
    public final String getTag() {
        return SpellUpdateFragment.getTag();
    }

    private FragmentTagCompanion() {
    }

    public FragmentTagCompanion(c.f.b.g marker) {
        this();
    }

}
