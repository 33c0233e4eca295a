// Stand-in for RxJava 1's Observable under its obfuscated name (rx.c): the real rx.Observable with the short-named operators the code calls.
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

public class c_2<T> extends Observable<T> {
    protected c_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** The same stream under this name. */
    public static <T> c_2<T> wrap(final Observable<T> source) {
        if (source instanceof c_2) return (c_2<T>) source;
        return new c_2<>(subscriber -> source.unsafeSubscribe(subscriber));
    }

    /** create. */
    public static <T> c_2<T> a(d_2<T> onSubscribe) {
        return new c_2<>(onSubscribe);
    }

    /** observeOn. */
    public final c_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** timeout. */
    public final c_2<T> a(int timeout, TimeUnit unit) {
        return wrap(timeout(timeout, unit));
    }

    /** subscribe with an error handler. */
    public final l a(Action1<? super T> onNext, Action1<Throwable> onError) {
        return l.wrap(subscribe(onNext, onError));
    }

    /** distinctUntilChanged. */
    public final c_2<T> b() {
        return wrap(distinctUntilChanged());
    }

    /** filter. */
    public final c_2<T> b(Func1<? super T, Boolean> predicate) {
        return wrap(filter(predicate));
    }

    /** filter, for Kotlin lambdas, which would match both filter and subscribe as SAM conversions. */
    public final c_2<T> b(kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        return wrap(filter(predicate::invoke));
    }

    /** subscribe. */
    public final l b(Action1<? super T> onNext) {
        return l.wrap(subscribe(onNext));
    }

    /** first. */
    public final c_2<T> c() {
        return wrap(first());
    }

    /** flatMap. */
    public final <R> c_2<R> c(Func1<? super T, ? extends Observable<? extends R>> func) {
        return wrap(flatMap(func));
    }

    /** map. */
    public final <R> c_2<R> d(Func1<? super T, ? extends R> func) {
        return wrap(map(func));
    }
}
