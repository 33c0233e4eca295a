// Stand-in for RxJava 1's Subscription under its obfuscated name (rx.l).
package rx;

public interface l extends Subscription {
    /** unsubscribe. */
    default void c() {
        unsubscribe();
    }

    /** The same subscription under this name. */
    static l wrap(final Subscription subscription) {
        if (subscription instanceof l) return (l) subscription;
        return new l() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
