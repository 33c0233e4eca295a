// Stand-in for material-dialogs' DialogAction under its short name (com.afollestad.materialdialogs.b_2): the buttons.
package com.afollestad.materialdialogs;

public enum b_2 implements DialogAction {
    POSITIVE, NEGATIVE
}
