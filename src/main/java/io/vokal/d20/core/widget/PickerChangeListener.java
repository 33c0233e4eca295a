package io.vokal.d20.core.widget;

/**
 * Told by QuantityPicker when its quantity changes, or when a change falls outside min..max.
 */
public interface PickerChangeListener {
    /**
     * picker is passed along so one listener can serve several pickers.
     */
    void onQuantityChanged(int oldValue, int newValue, boolean fromUser, QuantityPicker picker);

    void onQuantityOutOfRange();
}
