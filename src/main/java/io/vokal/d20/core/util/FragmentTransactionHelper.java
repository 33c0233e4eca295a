/*
 * Runs a fragment transaction on an activity's support fragment manager. It opens the transaction,
 * sets fade-in and fade-out animations, lets the caller's function add its operations, and then
 * commits.
 */
package io.vokal.d20.core.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FragmentTransactionHelper {
    private static final void performTransaction(FragmentManager manager, kotlin.jvm.functions.Function1<? super FragmentTransaction, Unit> transaction) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "manager.beginTransaction()");
        int enter = android.R.anim.fade_in;
        int exit = android.R.anim.fade_out;
        // The animations apply only to operations added after this call, so it must come before
        // the caller's function runs.
        fragmentTransaction.setCustomAnimations(enter, exit);
        transaction.invoke(fragmentTransaction);
        // Because the commit happens here, the function must not commit itself; a second commit on
        // one transaction throws IllegalStateException, and so does a commit after the activity
        // has saved its state.
        fragmentTransaction.commit();
    }

    public static final void inTransaction(FragmentActivity $receiver, kotlin.jvm.functions.Function1<? super FragmentTransaction, Unit> transaction) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        FragmentManager supportFragmentManager = $receiver.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager()");
        performTransaction(supportFragmentManager, transaction);
    }
}
