package io.vokal.d20;

public final class HomeCompanion {
    public final String getHomeText() {
        return HomeActivity.getNameKey();
    }

    public final long getHomeNumber() {
        return HomeActivity.getHomeNumber();
    }

    private HomeCompanion() {
    }

    public HomeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
