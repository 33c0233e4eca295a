/*
 * Monster row events: a row tap gives the name, a details tap gives the key.
 */
package io.vokal.d20.core.adapter;

public interface MonsterSelectionListener {
    void onMonsterNameSelected(String name);

    void onMonsterKeySelected(String key);
}
