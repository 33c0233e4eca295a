/*
 * Stateless rx function, shared through INSTANCE, that maps a Player to its image string;
 * PlayerStore uses it to derive the image stream.
 */
package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.functions.Func1;

final class PlayerImageMapper<T, R> implements Func1 {
    public static final PlayerImageMapper INSTANCE = new PlayerImageMapper();

    public final String getImage(Player player) {
        return player.getPlayerImage();
    }

    @Override
    public Object call(Object player) {
        return getImage((Player) player);
    }
}
