// Stand-in for the support library's FragmentManager: hands on to the platform android.app.FragmentManager.
package android.support.v4.app;

import android.content.Context;

/**
 * Offers only transactions and lookup by tag, unlike the support class.
 */
public class FragmentManager {
    final Context context;
    final android.app.FragmentManager platform;

    FragmentManager(Context context, android.app.FragmentManager platform) {
        this.context = context;
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(context, platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment found = platform.findFragmentByTag(tag);
        return found instanceof Fragment.Host ? ((Fragment.Host) found).fragment : null;
    }
}
