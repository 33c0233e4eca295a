// Stand-in for RxJava 1's Observer under its obfuscated name (rx.g).
package rx;

public interface g_2<T> extends Observer<T> {
}
