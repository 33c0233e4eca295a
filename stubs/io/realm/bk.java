// Stand-in for Realm.Transaction under its short name bk; Realm.Transaction extends it.
package io.realm;

/**
 * execute takes a BaseRealm here; Realm.Transaction's takes a Realm.
 */
public interface bk {
    void execute(BaseRealm realm);
}
