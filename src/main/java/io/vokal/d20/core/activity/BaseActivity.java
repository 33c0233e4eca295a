/*
 * Gives every activity shared helpers: a per-activity view cache, inflation of a titled text
 * dialog with an optional spinner, and Calligraphy context wrapping. It also runs the
 * read-external-storage permission flow. checkStoragePermission either calls onPermissionGranted
 * at once or asks the system. In the second case, onRequestPermissionsResult calls
 * onPermissionGranted later, but only if the result carries the companion's request code.
 * Subclasses override onPermissionGranted to react.
 */
package io.vokal.d20.core.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.ViewIds;

import java.util.HashMap;

public abstract class BaseActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
    /**
     * Created lazily on the first getCachedView call; keys are boxed view ids.
     */
    private HashMap viewCache;
    /**
     * The request code for the storage permission; the companion reads it back, so the request and
     * the result check use the same number.
     */
    private static int requestCode = 2;
    public static final BaseActivityCompanion companion = new BaseActivityCompanion(null);

    // Falls back to no progress bar when bit 4 of the mask marks showProgress as defaulted.
    public static MaterialDialog.Builder createTextDialog$default(BaseActivity activity, CharSequence title, CharSequence text, boolean showProgress, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createDialog");
        }
        // With mask 5, bit 4 is set, so no spinner is shown even when showProgress is true; with
        // mask 0, showProgress passes through unchanged.
        return activity.createTextDialog(title, text, (mask & 4) != 0 ? false : showProgress);
    }

    public static final int getRequestCode() {
        return requestCode;
    }

    // Looks views up once and caches them by id.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A missing view is stored as null, so a later get also returns null and findViewById runs
        // again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final MaterialDialog.Builder createTextDialog(CharSequence title, CharSequence text, boolean showProgress) {
        // Inflated without a parent and not attached; the builder below supplies the dialog's
        // container.
        View view = LayoutInflater.from(this).inflate(LayoutIds.text_dialog, (ViewGroup)null, false);
        ((TextView) view.findViewById(ViewIds.dialog_title_text)).setText(title);
        ((TextView) view.findViewById(ViewIds.dialog_text)).setText(text);
        // Otherwise the progress bar keeps the visibility set in the layout.
        if (showProgress) {
            ((ProgressBar) view.findViewById(ViewIds.dialog_progress)).setVisibility(View.VISIBLE);
        }
        // The false flag keeps Material Dialogs from wrapping the view in a scroll view; the
        // builder is returned so callers can add buttons before showing it.
        return (new MaterialDialog.Builder(this)).customView(view, false);
    }

    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to views this activity
        // inflates.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Empty by default; called either directly from checkStoragePermission or after a matching
     * permission result.
     */
    public void onPermissionGranted() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which matches the single permission requested; a
        // denial or a different request code does nothing.
        if (requestCode == companion.getRequestCode() && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.onPermissionGranted();
        }

    }

    public final void checkStoragePermission() {
        // When the permission is denied, the grant callback arrives later through
        // onRequestPermissionsResult.
        switch(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            case PackageManager.PERMISSION_DENIED:
                // Returns here; onPermissionGranted runs only if the user grants the request.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, companion.getRequestCode());
                return;
            case PackageManager.PERMISSION_GRANTED:
                // Falls into the empty default branch, so nothing else happens after the callback.
                this.onPermissionGranted();
            default:
        }
    }

}
