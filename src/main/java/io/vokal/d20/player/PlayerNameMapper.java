package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.c.g;

/**
 * Shared stateless function that maps a player to its name, cast from an untyped call.
 */
final class PlayerNameMapper<T, R> implements g {
    public static final PlayerNameMapper INSTANCE = new PlayerNameMapper();

    public final String getName(Player player) {
        return player.getName();
    }

    @Override
    public Object call(Object o) {
        return getName((Player) o);
    }
}
