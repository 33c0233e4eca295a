// Stand-in for RxJava 1's Action1 under its obfuscated name (rx.c.b).
package rx.c;

public interface b_2<T> extends rx.functions.Action1<T> {
}
