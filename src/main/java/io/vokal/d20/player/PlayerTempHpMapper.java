package io.vokal.d20.player;

import io.vokal.d20.core.model.Player;

import rx.c.g;

/**
 * Shared stateless function that maps a player to its temporary hit points, boxed on return.
 */
final class PlayerTempHpMapper<T, R> implements g {
    public static final PlayerTempHpMapper INSTANCE = new PlayerTempHpMapper();

    public final int getTempHp(Player player) {
        return player.getTemp_hp();
    }

    @Override
    public Object call(Object o) {
        return getTempHp((Player) o);
    }
}
