// Stand-in for material-dialogs' DialogAction: which button was pressed (its values are the short-named enum b_2).
package com.afollestad.materialdialogs;

public interface DialogAction {
}
