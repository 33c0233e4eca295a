/*
 * Pairs a PlayerClass with a checked flag so that a class list row can show and change its radio
 * state. Only checked can change after construction.
 */
package io.vokal.d20.core.adapter;

import io.vokal.d20.core.model.PlayerClass;

public final class ClassItem {
    private boolean checked;
    private PlayerClass playerClass;

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final PlayerClass getPlayerClass() {
        return this.playerClass;
    }

    public ClassItem(PlayerClass cls, boolean checked) {
        super();
        this.playerClass = cls;
        this.checked = checked;
    }
}
