// Stand-in for RxJava 1's Subscriber under its obfuscated name (rx.k): wraps a real Subscriber and shares its subscriptions.
package rx;

public class k<T> extends Subscriber<T> {
    private final Subscriber<? super T> actual;

    public k(Subscriber<? super T> actual) {
        super(actual);
        this.actual = actual;
    }

    /** add. */
    public final void a(Subscription subscription) {
        add(subscription);
    }

    /** onNext. */
    public final void a_(T value) {
        onNext(value);
    }

    @Override
    public void onNext(T value) {
        actual.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        actual.onError(error);
    }

    @Override
    public void onCompleted() {
        actual.onCompleted();
    }
}
