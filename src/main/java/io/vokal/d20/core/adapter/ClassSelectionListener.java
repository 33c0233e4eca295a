/*
 * Callbacks from a class row: a pick passes the class and a details tap passes its name.
 */
package io.vokal.d20.core.adapter;

import io.vokal.d20.core.model.PlayerClass;

public interface ClassSelectionListener {
    void onClassSelected(PlayerClass playerClass);

    void onClassNameSelected(String className);
}
