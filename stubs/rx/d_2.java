// Stand-in for RxJava 1's Observable.OnSubscribe under its obfuscated name (rx.d).
package rx;

public interface d_2<T> extends Observable.OnSubscribe<T> {
}
