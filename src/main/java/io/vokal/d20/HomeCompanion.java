/*
 * Exposes HomeActivity's name key, which CharacterClickListener uses as its intent extra key, and
 * HomeActivity's home item id.
 */
package io.vokal.d20;

public final class HomeCompanion {
    public final String getNameKey() {
        return HomeActivity.getNameKey();
    }

    public final long getHomeItemId() {
        return HomeActivity.getHomeItemId();
    }

    private HomeCompanion() {
    }

    public HomeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
