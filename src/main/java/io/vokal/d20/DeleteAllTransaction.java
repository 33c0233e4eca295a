/*
 * Stateless singleton transaction that removes every object from the realm it runs in.
 */
package io.vokal.d20;

import io.realm.Realm;

final class DeleteAllTransaction implements Realm.Transaction {
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    @Override
    public final void execute(Realm realm) {
        realm.deleteAll();
    }
}
