/*
 * Forwards getTitle to TitleActivity.getTitleTag; the marker constructor just calls the private
 * one.
 */
package io.vokal.d20;

public final class TitleHolder {
    public final String getTitle() {
        return TitleActivity.getTitleTag();
    }

    private TitleHolder() {
    }

    public TitleHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
