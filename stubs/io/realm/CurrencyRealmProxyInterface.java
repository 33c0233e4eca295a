// Stand-in for Realm's generated CurrencyRealmProxyInterface: the Currency accessors a proxy overrides.
package io.realm;

public interface CurrencyRealmProxyInterface {
    int realmGet$cp();
    int realmGet$ep();
    int realmGet$gp();
    int realmGet$pp();
    int realmGet$sp();
    void realmSet$cp(int cp);
    void realmSet$ep(int ep);
    void realmSet$gp(int gp);
    void realmSet$pp(int pp);
    void realmSet$sp(int sp);
}
