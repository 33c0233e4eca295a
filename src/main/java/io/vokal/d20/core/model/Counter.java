/*
 * A named counter with a key and an integer quantity, stored in Realm. Every public getter and
 * setter goes through the realmGet$/realmSet$ methods instead of the fields, so an override of
 * those methods controls all access.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.CounterRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Counter extends RealmObject implements CounterRealmProxyInterface {
  private String key;
  private String name;
  private int quantity;

  public Counter() {
    // Mask 7 sets bits 1, 2 and 4, which gives key "", name "" and quantity 0; the null arguments
    // are never stored.
    this(null, null, 0, 7, null);
  }

  /**
   * No range check is made, so quantity may be negative or any int.
   */
  public Counter(String key, String name, int quantity) {
    super();
    this.key = key;
    this.name = name;
    this.quantity = quantity;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public Counter(String key, String name, int quantity, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0 : quantity);
  }

  public String getKey() {
    return realmGet$key();
  }

  public String getName() {
    return realmGet$name();
  }

  public int getQuantity() {
    return realmGet$quantity();
  }

  @Override
  public String realmGet$key() {
    return this.key;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public int realmGet$quantity() {
    return this.quantity;
  }

  @Override
  public void realmSet$key(String key) {
    this.key = key;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$quantity(int quantity) {
    this.quantity = quantity;
  }

  public void setKey(String key) {
    realmSet$key(key);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setQuantity(int quantity) {
    realmSet$quantity(quantity);
  }
}
