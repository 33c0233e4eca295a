/*
 * Shows the license text on a screen with a toolbar. onCreate sets the layout first, then finds
 * the toolbar and text view through findViewCached, installs the toolbar as the action bar and
 * fills in the title and text.
 */
package io.vokal.d20;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public final class LicenseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    // Views already looked up, keyed by id.
    private HashMap viewCache;

    /**
     * Memoizes findViewById per id. A null result is stored too, but because it is null it
     * triggers a fresh lookup the next time.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup, or findViewById returns null.
        setContentView(R.layout.activity_license);
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title is set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.ogl));
        }

        ((TextView) findViewCached(R.id.text))
                .setText(getString(R.string.ogl_full));
    }
}
