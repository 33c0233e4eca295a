// Stand-in for RxJava 1's Func1 under its obfuscated name (rx.c.g).
package rx.c;

public interface g<T, R> extends rx.functions.Func1<T, R> {
}
