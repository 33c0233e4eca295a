/*
 * Supplies the Realm for NewSpellActivity's lazy property: invoke, called by the Kotlin lazy
 * wrapper on first access, opens the database with the configuration D20Config builds from that
 * activity.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SpellRealmProvider extends Lambda implements Function0 {
    final NewSpellActivity activity;

    SpellRealmProvider(NewSpellActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Realm createRealm() {
        return Realm.getInstance(D20Config.Companion.getInstance(this.activity));
    }

    @Override
    public Object invoke() {
        return createRealm();
    }
}
