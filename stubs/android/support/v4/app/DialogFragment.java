// Stand-in for the support library's DialogFragment: its platform host shows it as a dialog.
package android.support.v4.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;

    public DialogFragment() {
    }

    public void setStyle(int style, int theme) {
        host().setStyle(style, theme);
    }

    public int show(FragmentTransaction transaction, String tag) {
        return host().show(transaction.platform, tag);
    }

    public void dismiss() {
        host().dismiss();
    }

    public Dialog getDialog() {
        return host().getDialog();
    }
}
