/*
 * A single no-argument callback, which Subscription runs when it is unsubscribed.
 */
package io.vokal.d20.util;

public interface Action2 {
    public void call();
}
