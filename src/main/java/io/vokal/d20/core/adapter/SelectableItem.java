/*
 * Wraps any value with a checked flag for radio-style lists. The value is fixed at construction,
 * while the flag can be changed.
 */
package io.vokal.d20.core.adapter;

public final class SelectableItem<T> {
    private T value;
    private boolean checked;

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final T getValue() {
        return this.value;
    }

    public SelectableItem(T value, boolean checked) {
        this.value = value;
        this.checked = checked;
    }
}
