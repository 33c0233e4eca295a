// Stand-in for material-dialogs' DialogAction: which button was pressed (its values are the obfuscated enum b_2).
package com.afollestad.materialdialogs;

public interface DialogAction {
}
