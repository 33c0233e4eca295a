// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.functions.Function2); extends the real type.
package c.f.a;

public interface c_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
