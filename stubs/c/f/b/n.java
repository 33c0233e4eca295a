// Stand-in: obfuscated Kotlin stdlib name (kotlin.jvm.internal.MutablePropertyReference1Impl); extends the real class.
package c.f.b;

import kotlin.reflect.KDeclarationContainer;

public class n extends kotlin.jvm.internal.MutablePropertyReference1Impl implements c.i.g {
    public n(KDeclarationContainer owner, String name, String signature) { super(owner, name, signature); }
}
