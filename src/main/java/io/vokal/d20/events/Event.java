/*
 * Marks a value carried on the event bus, which reports a name.
 */
package io.vokal.d20.events;

public interface Event {
    String getName();
}
