// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.functions.Function0); extends the real type.
package c.f.a;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
