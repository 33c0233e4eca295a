package io.vokal.d20.util;

import c.i_2;

/**
 * Subscription whose unsubscribe runs the given action exactly once.
 */
public final class ActionSubscription extends Subscription {

  final c.f.a.a_2<i_2> action;

  @Override
  public void call() {
    action.invoke();
  }

  ActionSubscription(c.f.a.a_2<i_2> action) {
    this.action = action;
  }
}
