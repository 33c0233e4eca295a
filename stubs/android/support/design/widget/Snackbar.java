// Stand-in for the design library's Snackbar: a bar with a message and an action, laid over the bottom of the screen for a while.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;
    private final Runnable hide = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(parent.getContext());
        message.setTextColor(Color.WHITE);
        message.setText(text);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows in the nearest CoordinatorLayout above view, else in the screen's content frame. */
    public static Snackbar make(View view, int resId, int duration) {
        CharSequence text = view.getResources().getText(resId);
        ViewGroup fallback = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getRootView();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof CoordinatorLayout || v.getId() == android.R.id.content) return new Snackbar((ViewGroup) v, text, duration);
        }
        return new Snackbar(fallback, text, duration);
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(resId);
        action.setBackgroundColor(Color.TRANSPARENT);
        // A click only runs listener here; the design library also dismisses the bar, and a second
        // setAction there replaces the action instead of adding a button.
        action.setOnClickListener(listener);
        bar.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button) ((Button) bar.getChildAt(i)).setTextColor(color);
        }
        return this;
    }

    public void show() {
        if (bar.getParent() != null) return;
        // Each bar shows at once, so several can stack; the design library queues snackbars and
        // shows one at a time.
        if (parent instanceof FrameLayout) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            parent.addView(bar);
        }
        if (duration != LENGTH_INDEFINITE) bar.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public void dismiss() {
        bar.removeCallbacks(hide);
        parent.removeView(bar);
    }
}
