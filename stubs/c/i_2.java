// Stand-in: obfuscated Kotlin stdlib name (kotlin.Unit, a final class): the one value of a call that returns nothing.
package c;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {}

    @Override
    public String toString() { return kotlin.Unit.INSTANCE.toString(); }
}
