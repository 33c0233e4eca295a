// Stand-in for the support library's ActionBar: the obfuscated android.support.v7.a.a_2 with its real-named members.
package android.support.v7.app;

import android.support.v7.a.a_2;

public class ActionBar extends a_2 {
    ActionBar(android.app.ActionBar platform) {
        super(platform);
    }

    public void setTitle(CharSequence title) {
        a(title);
    }

    public CharSequence getTitle() {
        return platform.getTitle();
    }

    /** A display option whose real name is lost; taken as setDisplayHomeAsUpEnabled. */
    public void b(boolean enabled) {
        platform.setDisplayHomeAsUpEnabled(enabled);
    }
}
