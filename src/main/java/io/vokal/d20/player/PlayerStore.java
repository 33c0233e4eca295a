package io.vokal.d20.player;

import c.f.b.j;

import io.realm.BaseRealm;
import io.realm.bz;
import io.vokal.d20.core.model.Player;

import rx.c.g;
import rx.c_2;

/**
 * Looks up one player by key and exposes its fields as streams.
 */
public final class PlayerStore {
    private final bz<Player> query;
    private final boolean exists;
    private final Player player;
    private final c_2<Player> playerObservable;
    private final c_2<String> nameObservable;
    private final c_2<String> imageObservable;
    private final c_2<Integer> hpObservable;
    private final c_2<Integer> tempHpObservable;

    public final boolean isExists() {
        return this.exists;
    }

    public final Player getPlayer() {
        return this.player;
    }

    public final c_2<Player> getPlayerObservable() {
        return this.playerObservable;
    }

    public final c_2<String> getNameObservable() {
        return this.nameObservable;
    }

    public final c_2<String> getImageObservable() {
        return this.imageObservable;
    }

    public final c_2<Integer> getHpObservable() {
        return this.hpObservable;
    }

    public PlayerStore(String key, BaseRealm realm) {
        j.b(key, "key");
        j.b(realm, "realm");
        this.query = realm.where(Player.class).a("key", key);
        // Exists is true when at least one row matches the key.
        boolean found = this.query.b() >= 1;
        this.exists = found;
        // The first match is taken even when the key has more than one row.
        this.player = this.query.e();
        // Unloaded emissions are filtered out and results are delivered on the scheduler from
        // rx.a.b.a_2. With no player for the key every stream is empty and exists is false.
        this.playerObservable = com.b.a.a.c_2.a(this.player == null ? rx.Observable.<Player>empty() : this.player.<Player>asObservable().filter((g) PlayerLoadedMapper.INSTANCE).observeOn(rx.a.b.a_2.a()));
        // Each field stream applies b() after mapping, so repeated player updates do not re-emit
        // an unchanged value.
        this.nameObservable = com.b.a.a.c_2.a(this.playerObservable.d((g) PlayerNameMapper.INSTANCE).b());
        this.imageObservable = com.b.a.a.c_2.a(this.playerObservable.d((g) PlayerImageMapper.INSTANCE).b());
        this.hpObservable = com.b.a.a.c_2.a(this.playerObservable.d((g) PlayerHpMapper.INSTANCE).b());
        this.tempHpObservable = com.b.a.a.c_2.a(this.playerObservable.d((g) PlayerTempHpMapper.INSTANCE).b());
    }
}
