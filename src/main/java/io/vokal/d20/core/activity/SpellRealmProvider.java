package io.vokal.d20.core.activity;

import android.content.Context;

import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;

/**
 * Supplies NewSpellActivity's Realm. invoke returns createRealm's result, built from that
 * activity's D20Config instance.
 */
final class SpellRealmProvider extends c.f.b.k implements c.f.a.a_2 {
    final NewSpellActivity activity;

    SpellRealmProvider(NewSpellActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Realm createRealm() {
        return Realm.b(D20Config.Companion.getInstance((Context)this.activity));
    }

    @Override
    public Object invoke() {
        return createRealm();
    }
}
