/*
 * Decides what tapping the new-character row does. If the activity reports no purchase and at
 * least one player already exists, it shows a purchase prompt wired to BuyDialogCallback.
 * Otherwise it clears the in-memory realm with DeleteAllTransaction and opens
 * CreateCharacterActivity. So without a purchase, 0 players opens creation and 1 player shows the
 * prompt.
 */
package io.vokal.d20;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.p;

import io.realm.bk;
import io.vokal.d20.core.activity.CreateCharacterActivity;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.Player;

import java.util.Collection;

final class NewCharacterClickListener implements View.OnClickListener {
    final NewCharacterViewHolder holder;

    NewCharacterClickListener(NewCharacterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        Collection players = (Collection) holder.adapter.activity.getRealm().b(Player.class).c();
        if (!holder.adapter.activity.hasPurchased() && players.size() != 0) {
            (new com.afollestad.materialdialogs.g((Context)holder.adapter.activity)).a(R.string.please_buy).b(R.string.purchase_app).d(R.string.buy_now).e(R.string.later).a((p)((new BuyDialogCallback(this)))).c();
        } else {
            // The memory realm is cleared before the creation screen starts.
            D20Config.Companion.getMemoryRealm((Context)holder.adapter.activity).a((bk)(DeleteAllTransaction.INSTANCE));
            holder.adapter.activity.startActivity(new Intent((Context)holder.adapter.activity, CreateCharacterActivity.class));
        }

    }
}
