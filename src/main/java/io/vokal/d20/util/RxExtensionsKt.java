package io.vokal.d20.util;

import c.f.b.j;
import c.i_2;

import rx.k;

public final class RxExtensionsKt {
  public static final void subscribeAction(rx.Subscriber<?> $receiver,
                                           c.f.a.a_2<i_2> action) {
    j.b($receiver, "$receiver");
    j.b(action, "action");
    // Attaches a subscription that runs action when unsubscribed.
    $receiver.add((io.vokal.d20.util.Subscription)(new ActionSubscription(action)));
  }
}
