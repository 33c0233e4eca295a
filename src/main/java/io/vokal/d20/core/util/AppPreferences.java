/*
 * Lazily opens a named private SharedPreferences file and one editor for it, using an Activity or
 * a support Fragment for the context. Until initialize succeeds, both getters return null.
 */
package io.vokal.d20.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public final SharedPreferences.Editor getEditor() {
        return this.editor;
    }

    public final void initialize(Object context) {
        // Once both fields are set, later calls do nothing, so the first successful call decides
        // the context.
        if(this.preferences == null || this.editor == null) {
            Context localContext;
            if(context instanceof Activity) {
                Activity activity = (Activity)context;
                localContext = activity.getApplicationContext();
            }
            else if(context instanceof Fragment) {
                Fragment fragment = (Fragment)context;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so localContext stays null and nothing is
                // set; a later call can try again.
                localContext = activity != null? activity.getApplicationContext() : null;
            }
            else {
                // Any other type, and null, leaves both fields unset.
                localContext = null;
            }

            if(localContext != null) {
                this.preferences = localContext.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
                this.editor = this.preferences != null? this.preferences.edit() : null;
            }
        }
    }

    private final String prefName;

    public AppPreferences(String prefName) {
        Intrinsics.checkNotNullParameter(prefName, "prefName");
        this.prefName = prefName;
    }
}
