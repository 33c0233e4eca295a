/*
 * Callbacks for a newly added player and for a change to a known one, which PlayerManager posts to
 * the main thread.
 */
package io.vokal.d20.core.model.player;

import io.vokal.d20.core.model.Player;

import org.jetbrains.annotations.NotNull;

public interface PlayerChangeListener {
    void onPlayerAdded(@NotNull Player player);
    void onPlayerChanged(@NotNull Player player);
}
