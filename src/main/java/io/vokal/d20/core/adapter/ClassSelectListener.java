/*
 * Receives class row events: a chosen class, or the class name from a details tap.
 */
package io.vokal.d20.core.adapter;

import io.vokal.d20.core.model.PlayerClass;

public interface ClassSelectListener {
    void onPlayerClassSelected(PlayerClass playerClass);

    void onClassNameSelected(String name);
}
