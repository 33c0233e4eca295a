// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.internal.PropertyReference1Impl); extends the real class.
package c.f.b;

import kotlin.reflect.KDeclarationContainer;

public class q extends kotlin.jvm.internal.PropertyReference1Impl implements c.i.g {
    public q(KDeclarationContainer owner, String name, String signature) { super(owner, name, signature); }
}
