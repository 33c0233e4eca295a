/*
 * Stateless rx function, shared through INSTANCE, that maps a Player to its hp value, boxed as an
 * Integer by call.
 */
package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.functions.Func1;

final class PlayerHpMapper<T, R> implements Func1 {
    public static final PlayerHpMapper INSTANCE = new PlayerHpMapper();

    public final int getHp(Player player) {
        return player.getHp();
    }

    @Override
    public Object call(Object player) {
        return getHp((Player) player);
    }
}
