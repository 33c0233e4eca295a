package io.vokal.d20;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.p;

import io.vokal.d20.core.activity.BaseActivity;

final class CharacterLongClickListener implements View.OnLongClickListener {
    final CharacterAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CharacterLongClickListener(CharacterAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        TitleActivity activity = this.adapter.activity;
        String title = this.adapter.activity.getString(R.string.confirm);
        c.f.b.j.a(title, "getString(R.string.confirm)");
        String message = this.adapter.activity.getString(R.string.confirm_delete_character);
        c.f.b.j.a(message, "getString(R.string.confirm_delete_character)");
        BaseActivity.createTextDialog$default(activity, (CharSequence)title, (CharSequence)message, false, 4, (Object)null)
                .d(R.string.yes).a((p)(new ConfirmDeleteCallback(this)))
                .e(R.string.no).b((p)(new CancelDeleteCallback(this))).c();
        return true;
    }
}
