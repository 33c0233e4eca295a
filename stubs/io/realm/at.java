// Stand-in for Realm's generated MultiClassRealmProxyInterface (obfuscated at): the MultiClass accessors a proxy overrides.
package io.realm;

import io.vokal.d20.core.model.PlayerClass;

public interface at {
    PlayerClass realmGet$cls();
    int realmGet$level();
    void realmSet$cls(PlayerClass playerClass);
    void realmSet$level(int i);
}
