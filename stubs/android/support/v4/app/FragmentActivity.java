// Stand-in for the support library's FragmentActivity: an Activity whose support fragments run on the platform's fragments.
package android.support.v4.app;

import android.app.Activity;

/**
 * A new wrapper on every call, unlike the support library, which returns one manager.
 */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this, getFragmentManager());
    }
}
