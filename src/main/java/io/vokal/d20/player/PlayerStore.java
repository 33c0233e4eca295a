/*
 * Looks up the Player whose key field equals the given key in a Realm and exposes it both as a
 * snapshot and as change streams. The constructor queries twice, once with count to set exists and
 * once with findFirst to get the player. Each stream is wrapped with ReplayingShare, so
 * subscribers share one upstream subscription and a late subscriber gets the latest value at once.
 * The name, image, hp and temporary hp streams are all mapped from playerObservable, so they
 * inherit its filtering and main-thread delivery.
 */
package io.vokal.d20.player;

import kotlin.jvm.internal.Intrinsics;

import io.realm.BaseRealm;
import io.realm.RealmQuery;
import io.vokal.d20.core.model.Player;

import com.jakewharton.rx.transformer.ReplayingShare;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class PlayerStore {
    private final RealmQuery<Player> query;
    private final boolean exists;
    private final Player player;
    private final Observable<Player> playerObservable;
    private final Observable<String> nameObservable;
    private final Observable<String> imageObservable;
    private final Observable<Integer> hpObservable;
    private final Observable<Integer> tempHpObservable;

    public final boolean isExists() {
        return this.exists;
    }

    public final Player getPlayer() {
        return this.player;
    }

    public final Observable<Player> getPlayerObservable() {
        return this.playerObservable;
    }

    public final Observable<String> getNameObservable() {
        return this.nameObservable;
    }

    public final Observable<String> getImageObservable() {
        return this.imageObservable;
    }

    public final Observable<Integer> getHpObservable() {
        return this.hpObservable;
    }

    public PlayerStore(String key, BaseRealm realm) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(realm, "realm");
        // equalTo matches the key exactly; the query is built once and reused by both calls below.
        this.query = realm.where(Player.class).equalTo("key", key);
        // True when one or more rows match; with duplicate keys, findFirst below still yields a
        // single player.
        this.exists = this.query.count() >= 1;
        // findFirst gives null when nothing matches, which the null check in the stream setup
        // relies on.
        this.player = this.query.findFirst();
        // Unloaded emissions are filtered out and results are delivered on the scheduler from
        // AndroidSchedulers.mainThread(). With no player for the key every stream is empty and
        // exists is false.
        this.playerObservable = ReplayingShare.<Player>instance().call(this.player == null ? Observable.<Player>empty() : this.player.<Player>asObservable().filter(PlayerLoadedMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()));
        // Each field stream applies distinctUntilChanged() after mapping, so repeated player
        // updates do not re-emit an unchanged value.
        this.nameObservable = ReplayingShare.<String>instance().call(this.playerObservable.map(PlayerNameMapper.INSTANCE).distinctUntilChanged());
        // If an update changes hp from 10 to 8 while the name and image stay put, only
        // hpObservable emits, with the value 8.
        this.imageObservable = ReplayingShare.<String>instance().call(this.playerObservable.map(PlayerImageMapper.INSTANCE).distinctUntilChanged());
        this.hpObservable = ReplayingShare.<Integer>instance().call(this.playerObservable.map(PlayerHpMapper.INSTANCE).distinctUntilChanged());
        this.tempHpObservable = ReplayingShare.<Integer>instance().call(this.playerObservable.map(PlayerTempHpMapper.INSTANCE).distinctUntilChanged());
    }
}
