/*
 * Stateless rx function, shared through INSTANCE, that maps a Player to its temp_hp value, boxed
 * as an Integer by call.
 */
package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.functions.Func1;

final class PlayerTempHpMapper<T, R> implements Func1 {
    public static final PlayerTempHpMapper INSTANCE = new PlayerTempHpMapper();

    public final int getTempHp(Player player) {
        return player.getTemp_hp();
    }

    @Override
    public Object call(Object player) {
        return getTempHp((Player) player);
    }
}
