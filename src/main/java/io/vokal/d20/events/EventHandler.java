/*
 * Callback that receives each event the bus delivers, returning a flag.
 */
package io.vokal.d20.events;

public interface EventHandler {
    boolean handleEvent(Event event);
}
