// Stand-in for Realm's RealmModel: a model class, the bound of every model type.
package io.realm;

public interface RealmModel {
}
