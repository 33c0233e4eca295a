/*
 * Lazily builds two Realm configurations and keeps them in static fields: an on-disk one with a
 * schema version and a migration, and an in-memory one. A shared in-memory Realm instance is
 * cached the same way. Companion holds the logic, and the static methods forward to it. Each
 * configuration is built on the first call, and the Context passed to later calls is ignored.
 */
package io.vokal.d20.core.model;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class D20Config {
  public static final Companion Companion = new Companion(null);
  /**
   * Reopened by getMemoryRealm whenever ModuleKt.isNullOrClosed returns true for it.
   */
  static Realm memoryRealm;
  static RealmConfiguration memoryRealmConfig;
  static RealmConfiguration realmConfig;

  // The static forms the Kotlin callers use (D20Config.getInstance(context)).
  public static RealmConfiguration getInstance(Context context) {
    return Companion.getInstance(context);
  }

  public static Realm getMemoryRealm(Context context) {
    return Companion.getMemoryRealm(context);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private final RealmConfiguration getMemoryInstance(Context context) {
      if (getMemoryRealmConfig() == null) {
        // In-memory Realm data lasts only while some instance on this configuration stays open;
        // the cached memoryRealm keeps one open.
        setMemoryRealmConfig(new RealmConfiguration.Builder(context).modules(new D20Module(), new Object[0]).inMemory().build());
      }
      return getMemoryRealmConfig();
    }

    private final Realm getMemoryRealm() {
      return D20Config.memoryRealm;
    }

    private final RealmConfiguration getMemoryRealmConfig() {
      return D20Config.memoryRealmConfig;
    }

    private final RealmConfiguration getRealmConfig() {
      return D20Config.realmConfig;
    }

    private final void setMemoryRealm(Realm realm) {
      D20Config.memoryRealm = realm;
    }

    private final void setMemoryRealmConfig(RealmConfiguration config) {
      D20Config.memoryRealmConfig = config;
    }

    private final void setRealmConfig(RealmConfiguration config) {
      D20Config.realmConfig = config;
    }

    public final RealmConfiguration getInstance(Context context) {
      if (getRealmConfig() == null) {
        // Realm runs D20Migration when the file on disk has a lower schema version than 40. A
        // schema change therefore means raising this number and handling the new step in
        // D20Migration.
        setRealmConfig(new RealmConfiguration.Builder(context).name("forgotten.realm").schemaVersion(40L).modules(new D20Module(), new Object[0]).migration(new D20Migration()).build());
      }
      return getRealmConfig();
    }

    public final Realm getMemoryRealm(Context context) {
      if (ModuleKt.isNullOrClosed(getMemoryRealm())) {
        setMemoryRealm(Realm.getInstance(getMemoryInstance(context)));
      }
      return getMemoryRealm();
    }
  }
}
