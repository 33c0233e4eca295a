/*
 * Holds only constructors; the marker constructor delegates to the private one.
 */
package io.vokal.d20.events;

public final class EventUtils {
    private EventUtils() {}

    public EventUtils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
