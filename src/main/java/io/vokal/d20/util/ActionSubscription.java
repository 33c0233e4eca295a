/*
 * Wraps a Kotlin no-argument function as a Subscription, so the function runs once, on the first
 * unsubscribe.
 */
package io.vokal.d20.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSubscription extends Subscription {

  final Function0<Unit> action;

  @Override
  public void call() {
    action.invoke();
  }

  ActionSubscription(Function0<Unit> action) {
    this.action = action;
  }
}
