/*
 * Dialog callback that NewCharacterClickListener creates for its purchase prompt. When invoked, it
 * goes from holder to adapter to activity to start the purchase flow.
 */
package io.vokal.d20;

import com.afollestad.materialdialogs.p;

final class BuyDialogCallback implements p {
    final NewCharacterClickListener parent;

    BuyDialogCallback(NewCharacterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(com.afollestad.materialdialogs.f dialog, com.afollestad.materialdialogs.b_2 which) {
        c.f.b.j.b(dialog, "dialog");
        c.f.b.j.b(which, "which");
        this.parent.holder.adapter.activity.launchPurchaseFlow();
    }
}
