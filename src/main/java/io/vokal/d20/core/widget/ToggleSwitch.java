/*
 * Builds one equal-width TextView for each label in a horizontal row, tracks which position is
 * checked and recolours every choice whenever that changes. A click checks a choice and notifies
 * the listener, while setCheckedTogglePosition checks one without notifying.
 */
package io.vokal.d20.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import io.vokal.d20.core.R;

/**
 * A row of labelled choices, one of them checked. Tapping another choice checks it and tells the
 * listener its position.
 */
public class ToggleSwitch extends LinearLayout {
    private final ArrayList<TextView> toggles = new ArrayList<>();
    /**
     * -1 means no choice is checked. setLabels keeps this value, so a position beyond the new
     * labels leaves every choice unchecked.
     */
    private int checkedTogglePosition = -1;
    private OnToggleSwitchChangeListener listener;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        toggles.clear();
        for (String label : labels) {
            // Taken before the toggle is added, so the first label reports 0 and the second
            // reports 1.
            final int position = toggles.size();
            TextView toggle = new TextView(getContext());
            toggle.setText(label);
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(16, 24, 16, 24);
            toggle.setOnClickListener(view -> {
                // A tap on the choice that is already checked changes nothing and sends no
                // notification.
                if (position == checkedTogglePosition) return;
                setCheckedTogglePosition(position);
                if (listener != null) listener.onPositionChanged(position);
            });
            toggles.add(toggle);
            // A width of 0 with weight 1 shares the row equally among the labels.
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showChecked();
    }

    public int getCheckedTogglePosition() {
        return checkedTogglePosition;
    }

    public void setCheckedTogglePosition(int position) {
        // No range check is made: any value is stored, and showChecked simply matches no choice
        // when the value is out of range.
        checkedTogglePosition = position;
        showChecked();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    // The checked choice is drawn in the accent colour with white text, the others light with dark text.
    private void showChecked() {
        for (int i = 0; i < toggles.size(); i++) {
            boolean checked = i == checkedTogglePosition;
            TextView toggle = toggles.get(i);
            toggle.setSelected(checked);
            toggle.setBackgroundColor(getContext().getColor(checked ? R.color.accent : R.color.gray_light));
            toggle.setTextColor(getContext().getColor(checked ? R.color.white : R.color.darker_gray));
        }
    }
}
