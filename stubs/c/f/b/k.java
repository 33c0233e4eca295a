// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.internal.Lambda); extends the real class.
package c.f.b;

public abstract class k<R> extends kotlin.jvm.internal.Lambda<R> {
    public k(int arity) { super(arity); }
}
