// Stand-in for an obfuscated sharing operator (com.b.a.a.c): every subscriber shares one upstream subscription and gets the latest value first.
package com.b.a.a;

public final class c_2 {
    public static <T> rx.Observable<T> a(rx.Observable<T> source) {
        return source.replay(1).refCount();
    }
}
