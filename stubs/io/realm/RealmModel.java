// Stand-in for Realm's RealmModel: a model class; the same type as its obfuscated name bu.
package io.realm;

public interface RealmModel extends bu {
}
