package io.vokal.d20.core.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import c.f.b.j;
import c.i_2;

public final class FragmentTransactionHelper {
    private static final void performTransaction(FragmentManager manager, kotlin.jvm.functions.Function1<? super FragmentTransaction, i_2> transaction) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        j.a(fragmentTransaction, "manager.beginTransaction()");
        int enter = android.R.anim.fade_in;
        int exit = android.R.anim.fade_out;
        // Set before the caller's block runs, because custom animations apply only to operations
        // added after this call.
        fragmentTransaction.setCustomAnimations(enter, exit);
        transaction.invoke(fragmentTransaction);
        // Committed here, so the block must not commit itself. Commit is asynchronous and fails
        // once the activity's state is saved.
        fragmentTransaction.commit();
    }

    public static final void inTransaction(FragmentActivity $receiver, kotlin.jvm.functions.Function1<? super FragmentTransaction, i_2> transaction) {
        j.b($receiver, "$receiver");
        j.b(transaction, "transaction");
        FragmentManager supportFragmentManager = $receiver.getSupportFragmentManager();
        j.a(supportFragmentManager, "getSupportFragmentManager()");
        performTransaction(supportFragmentManager, transaction);
    }
}
