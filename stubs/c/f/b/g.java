// Stand-in: short Kotlin stdlib name (kotlin.jvm.internal.DefaultConstructorMarker): marks synthetic default-argument constructors.
package c.f.b;

public final class g {
    private g() {}
}
