/*
 * Race row events: a chosen race, the key from a details tap, or the long-pressed holder.
 */
package io.vokal.d20.core.adapter;

import io.vokal.d20.core.model.Race;

public interface RaceListener {
    void onRaceSelected(Race race);

    void onRaceKeySelected(String key);

    void onRaceHolderLongClicked(RaceViewHolder holder);
}
