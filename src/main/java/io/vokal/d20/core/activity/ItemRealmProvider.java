/*
 * Supplies the Realm for NewItemActivity's lazy property: invoke, called once by the Kotlin lazy
 * wrapper, opens the database with the configuration D20Config builds from that activity.
 */
package io.vokal.d20.core.activity;


import io.realm.Realm;
import io.vokal.d20.core.model.D20Config;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemRealmProvider extends Lambda implements Function0 {
    final NewItemActivity activity;

    ItemRealmProvider(NewItemActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final Realm createRealm() {
        return Realm
                        .getInstance(D20Config.Companion.getInstance(activity));
    }

    @Override
    public Object invoke() {
        return createRealm();
    }
}
