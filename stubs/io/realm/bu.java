// Stand-in for Realm's RealmModel under its obfuscated name bu: the bound of every model type.
package io.realm;

public interface bu {
}
