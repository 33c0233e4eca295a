/*
 * Stateless rx function, shared through INSTANCE, that maps a Player to its name; PlayerStore uses
 * it to derive the name stream.
 */
package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.functions.Func1;

final class PlayerNameMapper<T, R> implements Func1 {
    public static final PlayerNameMapper INSTANCE = new PlayerNameMapper();

    public final String getName(Player player) {
        return player.getName();
    }

    @Override
    public Object call(Object player) {
        return getName((Player) player);
    }
}
