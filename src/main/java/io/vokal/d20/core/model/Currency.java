/*
 * Stores an amount of money as five separate int counts (cp, sp, gp, ep, pp) on a Realm object. No
 * conversion or carrying between the counts happens here; each one is read and written on its own
 * through the realmGet$/realmSet$ methods.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.CurrencyRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Currency extends RealmObject implements CurrencyRealmProxyInterface {
  private int cp;
  private int ep;
  private int gp;
  private int pp;
  private int sp;

  public Currency() {
    // Mask 31 has bits 1 through 16 all set, so all five counts start at zero.
    this(0, 0, 0, 0, 0, 31, null);
  }

  /**
   * The parameter order is cp, sp, gp, ep, pp, which differs from the field order; new Currency(1,
   * 2, 3, 4, 5) gives sp 2 and ep 4.
   */
  public Currency(int cp, int sp, int gp, int ep, int pp) {
    this.cp = cp;
    this.sp = sp;
    this.gp = gp;
    this.ep = ep;
    this.pp = pp;
  }

  // Each set bit in mask replaces the matching argument with zero.
  public Currency(int cp, int sp, int gp, int ep, int pp, int mask, DefaultConstructorMarker marker) {
    // Example: mask 4 with arguments (1, 2, 3, 4, 5) yields cp 1, sp 2, gp 0, ep 4, pp 5.
    this((mask & 1) != 0 ? 0 : cp, (mask & 2) != 0 ? 0 : sp, (mask & 4) != 0 ? 0 : gp, (mask & 8) != 0 ? 0 : ep, (mask & 16) != 0 ? 0 : pp);
  }

  public int getCp() {
    return realmGet$cp();
  }

  public int getEp() {
    return realmGet$ep();
  }

  public int getGp() {
    return realmGet$gp();
  }

  public int getPp() {
    return realmGet$pp();
  }

  public int getSp() {
    return realmGet$sp();
  }

  @Override
  public int realmGet$cp() {
    return this.cp;
  }

  @Override
  public int realmGet$ep() {
    return this.ep;
  }

  @Override
  public int realmGet$gp() {
    return this.gp;
  }

  @Override
  public int realmGet$pp() {
    return this.pp;
  }

  @Override
  public int realmGet$sp() {
    return this.sp;
  }

  @Override
  public void realmSet$cp(int cp) {
    this.cp = cp;
  }

  @Override
  public void realmSet$ep(int ep) {
    this.ep = ep;
  }

  @Override
  public void realmSet$gp(int gp) {
    this.gp = gp;
  }

  @Override
  public void realmSet$pp(int pp) {
    this.pp = pp;
  }

  @Override
  public void realmSet$sp(int sp) {
    this.sp = sp;
  }

  public void setCp(int cp) {
    realmSet$cp(cp);
  }

  public void setEp(int ep) {
    realmSet$ep(ep);
  }

  public void setGp(int gp) {
    realmSet$gp(gp);
  }

  public void setPp(int pp) {
    realmSet$pp(pp);
  }

  public void setSp(int sp) {
    realmSet$sp(sp);
  }
}
