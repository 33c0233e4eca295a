// Stand-in: obfuscated Kotlin stdlib name (kotlin.properties.ReadWriteProperty).
package c.g;

public interface d_2<R, T> {
    T a(R thisRef, c.i.g property);

    void a(R thisRef, c.i.g property, T value);
}
