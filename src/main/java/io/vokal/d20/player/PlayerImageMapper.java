package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.c.g;

/**
 * Shared stateless function that maps a player to its image, cast from an untyped call.
 */
final class PlayerImageMapper<T, R> implements g {
    public static final PlayerImageMapper INSTANCE = new PlayerImageMapper();

    public final String getImage(Player player) {
        return player.getPlayerImage();
    }

    @Override
    public Object call(Object o) {
        return getImage((Player) o);
    }
}
