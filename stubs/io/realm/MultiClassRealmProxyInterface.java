// Stand-in for Realm's generated MultiClassRealmProxyInterface: the MultiClass accessors a proxy overrides.
package io.realm;

import io.vokal.d20.core.model.PlayerClass;

public interface MultiClassRealmProxyInterface {
    PlayerClass realmGet$cls();
    int realmGet$level();
    void realmSet$cls(PlayerClass value);
    void realmSet$level(int value);
}
