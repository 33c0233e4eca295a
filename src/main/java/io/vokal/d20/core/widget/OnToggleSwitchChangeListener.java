package io.vokal.d20.core.widget;

/**
 * Told by ToggleSwitch when the user checks another choice.
 */
public abstract class OnToggleSwitchChangeListener {
    /**
     * Not called for a tap on the already checked choice, nor by setCheckedTogglePosition.
     */
    public abstract void onPositionChanged(int position);
}
