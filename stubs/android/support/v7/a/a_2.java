// Stand-in for the support library's ActionBar under its obfuscated name (android.support.v7.a.a): hands on to the platform ActionBar.
package android.support.v7.a;

public abstract class a_2 {
    protected final android.app.ActionBar platform;

    protected a_2(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** setTitle. */
    public void a(CharSequence title) {
        platform.setTitle(title);
    }
}
