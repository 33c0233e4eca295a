// Stand-in for the support library's AppCompatActivity: the support Toolbar becomes the platform action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // Needs API 21, unlike AppCompatActivity.
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        return platform == null ? null : new ActionBar(platform);
    }
}
