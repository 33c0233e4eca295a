// Stand-in: obfuscated Kotlin stdlib name (kotlin.Lazy); extends the real type.
package c;

public interface b_2<T> extends kotlin.Lazy<T> {
    default T a() { return getValue(); }
}
