package io.vokal.d20;

import io.realm.bj;
import io.realm.bk;

final class DeleteAllTransaction implements bk {
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    @Override
    public final void execute(bj it) {
        it.m();
    }
}
