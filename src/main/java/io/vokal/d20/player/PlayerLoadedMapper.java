/*
 * Stateless rx predicate, shared through INSTANCE, that returns a Player's loaded flag boxed;
 * PlayerStore filters the player stream with it.
 */
package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.functions.Func1;

final class PlayerLoadedMapper<T, R> implements Func1 {
    public static final PlayerLoadedMapper INSTANCE = new PlayerLoadedMapper();

    public final boolean isLoaded(Player player) {
        return player.isLoaded();
    }

    @Override
    public Object call(Object player) {
        return isLoaded((Player) player);
    }
}
