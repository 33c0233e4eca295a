// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.functions.Function1); extends the real type.
package c.f.a;

public interface b_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
