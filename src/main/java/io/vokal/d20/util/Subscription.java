/*
 * Base rx Subscription whose unsubscribe triggers the subclass's call hook; the atomic flag keeps
 * repeated or concurrent unsubscribes from running that hook twice.
 */
package io.vokal.d20.util;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Subscription implements Action2, rx.Subscription {

  private final AtomicBoolean unsubscribed = new AtomicBoolean();

  @Override
  public boolean isUnsubscribed() {
    return unsubscribed.get();
  }

  // runs call() only on the first unsubscribe
  @Override
  public void unsubscribe() {
    if (unsubscribed.compareAndSet(false, true)) {
      call();
    }
  }
}
