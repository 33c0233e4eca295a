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

    public HomeCompanion(c.f.b.g marker) {
        this();
    }
}
