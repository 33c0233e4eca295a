/*
 * A Realm object that pairs a hit dice name with a count of available dice, read and written only
 * through the realmGet$/realmSet$ methods.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.HitDiceRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class HitDice extends RealmObject implements HitDiceRealmProxyInterface {
  private int available;
  private String name;

  public HitDice() {
    // Mask 3 sets both bits, so the no-argument form gives name "" and available 0.
    this(null, 0, 3, null);
  }

  /**
   * No range check is made, so available may be negative or any int.
   */
  public HitDice(String name, int available) {
    super();
    this.name = name;
    this.available = available;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public HitDice(String name, int available, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : available);
  }

  public int getAvailable() {
    return realmGet$available();
  }

  public String getName() {
    return realmGet$name();
  }

  @Override
  public int realmGet$available() {
    return this.available;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public void realmSet$available(int available) {
    this.available = available;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  public void setAvailable(int available) {
    realmSet$available(available);
  }

  public void setName(String name) {
    realmSet$name(name);
  }
}
