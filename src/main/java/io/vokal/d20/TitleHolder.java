package io.vokal.d20;

public final class TitleHolder {
    public final String getTitle() {
        return TitleActivity.getTitleTag();
    }

    private TitleHolder() {
    }

    public TitleHolder(c.f.b.g marker) {
        this();
    }
}
