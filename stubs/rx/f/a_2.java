// Stand-in for RxJava 1's rx.observers.Observers under its obfuscated name (rx.f.a): hands on to the real one.
package rx.f;

import rx.Observer;
import rx.g_2;
import rx.observers.Observers;

public final class a_2 {
    /** Observers.create. */
    public static <T> g_2<T> a(rx.c.b_2<? super T> onNext) {
        final Observer<T> observer = Observers.create(onNext);
        return new g_2<T>() {
            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onCompleted() {
                observer.onCompleted();
            }
        };
    }
}
