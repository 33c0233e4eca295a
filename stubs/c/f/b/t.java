// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.internal.Ref.ObjectRef, a final class): a mutable holder.
package c.f.b;

public final class t<T> {
    public T a;
}
