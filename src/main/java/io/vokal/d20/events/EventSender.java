/*
 * Accepts an event for delivery; EventBus implements it by notifying its handlers.
 */
package io.vokal.d20.events;

public interface EventSender {
    void sendEvent(Event event);
}
