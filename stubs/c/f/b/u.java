// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.internal.Reflection); hands on to the real class.
package c.f.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class u {
    private u() {}

    public static KDeclarationContainer a(Class<?> type) { return Reflection.getOrCreateKotlinClass(type); }

    public static c.i.g a(n property) { Reflection.mutableProperty1(property); return property; }

    public static c.i.g a(q property) { Reflection.property1(property); return property; }
}
