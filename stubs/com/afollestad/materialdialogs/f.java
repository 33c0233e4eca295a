// Stand-in for material-dialogs' MaterialDialog under its short name (com.afollestad.materialdialogs.f); every dialog is one.
package com.afollestad.materialdialogs;

public class f extends MaterialDialog {
    f(MaterialDialog.Builder builder) {
        super(builder);
    }
}
