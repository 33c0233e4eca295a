package io.vokal.d20;

import io.realm.BaseRealm;
import io.realm.bk;

final class DeleteAllTransaction implements bk {
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    @Override
    public final void execute(BaseRealm it) {
        it.deleteAll();
    }
}
