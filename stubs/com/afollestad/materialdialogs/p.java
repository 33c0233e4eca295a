// Stand-in for material-dialogs' MaterialDialog.SingleButtonCallback under its short name (com.afollestad.materialdialogs.p).
package com.afollestad.materialdialogs;

public interface p extends MaterialDialog.SingleButtonCallback {
    /** onClick. */
    void a(f dialog, b_2 which);

    @Override
    default void onClick(MaterialDialog dialog, DialogAction which) {
        a((f) dialog, (b_2) which);
    }
}
