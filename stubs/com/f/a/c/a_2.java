// Stand-in for RxLifecycle's Kotlin bindToLifecycle under its obfuscated name (com.f.a.c.a): ties a stream to a screen's life.
package com.f.a.c;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;
import rx.c_2;

public final class a_2 {
    /** bindToLifecycle. */
    public static <T> c_2<T> a(Observable<T> source, LifecycleProvider provider) {
        return c_2.wrap(source.compose(provider.<T>bindToLifecycle()));
    }
}
