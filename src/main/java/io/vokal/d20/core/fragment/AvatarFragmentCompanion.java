/*
 * Forwards reads to EnterDetailsFragment: the tag through its Companion, three section names, a
 * permission request code and a data version. CharacterHeaderViewHolder reads getDataVersion from
 * EnterDetailsFragment.Companion and uses it as the request code when asking for storage access.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AvatarFragmentCompanion {
    public final String getTag() {
        return EnterDetailsFragment.Companion.getTag();
    }

    public final String getDetailsSection() {
        return EnterDetailsFragment.getDetailsSection();
    }

    public final String getInfoSection() {
        return EnterDetailsFragment.getInfoSection();
    }

    public final String getClassesSection() {
        return EnterDetailsFragment.getClassesSection();
    }

    public final int getPermissionRequestCode() {
        return EnterDetailsFragment.getPermissionRequestCode();
    }

    public final int getDataVersion() {
        return EnterDetailsFragment.getDataVersion();
    }

    private AvatarFragmentCompanion() {
    }

    public AvatarFragmentCompanion(DefaultConstructorMarker marker) {
        this();
    }

}
