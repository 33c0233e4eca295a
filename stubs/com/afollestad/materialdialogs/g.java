// Stand-in for material-dialogs' MaterialDialog.Builder under its short name (com.afollestad.materialdialogs.g).
package com.afollestad.materialdialogs;

import android.content.Context;

public class g extends MaterialDialog.Builder {
    public g(Context context) {
        super(context);
    }
}
