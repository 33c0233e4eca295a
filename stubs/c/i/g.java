// Stand-in: obfuscated Kotlin stdlib name (kotlin.reflect.KProperty): the property a delegate serves.
package c.i;

public interface g {
}
