/*
 * Attaches a Kotlin function to an rx Subscriber as an ActionSubscription, so the function runs
 * when the subscriber's added subscriptions are unsubscribed.
 */
package io.vokal.d20.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RxExtensionsKt {
  public static final void subscribeAction(rx.Subscriber<?> subscriber,
                                           Function0<Unit> action) {
    Intrinsics.checkNotNullParameter(subscriber, "subscriber");
    Intrinsics.checkNotNullParameter(action, "action");
    subscriber.add(new ActionSubscription(action));
  }
}
