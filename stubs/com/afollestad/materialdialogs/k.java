// Stand-in for material-dialogs' MaterialDialog.ListCallback under its obfuscated name (com.afollestad.materialdialogs.k).
package com.afollestad.materialdialogs;

import android.view.View;

public interface k extends MaterialDialog.ListCallback {
    /** onSelection. */
    void a(f dialog, View itemView, int which, CharSequence text);

    @Override
    default void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        a((f) dialog, itemView, which, text);
    }
}
