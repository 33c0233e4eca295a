// Stand-in: obfuscated Kotlin stdlib name (kotlin.properties.Delegates); hands on to the real notNull delegate.
package c.g;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    public <T> d_2<Object, T> a() {
        ReadWriteProperty<Object, T> delegate = Delegates.INSTANCE.notNull();
        return new d_2<Object, T>() {
            @Override public T a(Object thisRef, c.i.g property) { return delegate.getValue(thisRef, (KProperty<?>) property); }

            @Override public void a(Object thisRef, c.i.g property, T value) { delegate.setValue(thisRef, (KProperty<?>) property, value); }
        };
    }
}
