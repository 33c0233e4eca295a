/*
 * Callbacks from a background row: a details tap passes the key, a row tap passes the background
 * and a long press passes the holder.
 */
package io.vokal.d20.core.adapter;

import io.vokal.d20.core.model.Background;

public interface BackgroundSelectionListener {
    void onBackgroundKeySelected(String key);

    void onBackgroundSelected(Background background);

    void onItemLongClicked(BackgroundViewHolder backgroundViewHolder);
}
