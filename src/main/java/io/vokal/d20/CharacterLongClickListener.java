/*
 * On a long press of a player row, shows a confirmation dialog. Its yes button runs
 * ConfirmDeleteCallback and its no button runs CancelDeleteCallback. Both receive this listener so
 * they can reach the adapter, the activity and the pressed holder.
 */
package io.vokal.d20;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.activity.BaseActivity;

final class CharacterLongClickListener implements View.OnLongClickListener {
    final CharacterAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CharacterLongClickListener(CharacterAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        String title = this.adapter.activity.getString(R.string.confirm);
        // Each getString result is asserted non-null before it is passed to the dialog.
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.confirm)");
        String message = this.adapter.activity.getString(R.string.confirm_delete_character);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.confirm_delete_character)");
        BaseActivity.createTextDialog$default(this.adapter.activity, title, message, false, 4, null)
                .positiveText(R.string.yes).onPositive(new ConfirmDeleteCallback(this))
                .negativeText(R.string.no).onNegative(new CancelDeleteCallback(this)).show();
        // Returning true consumes the long press, so the avatar's click listener does not also
        // fire.
        return true;
    }
}
