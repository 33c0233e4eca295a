/*
 * Opens HomeActivity for one player when its avatar is clicked, passing the player's key as an
 * extra under HomeActivity's name key.
 */
package io.vokal.d20;

import android.content.Intent;
import android.view.View;

import io.vokal.d20.core.model.Player;

final class CharacterClickListener implements View.OnClickListener {
    final CharacterAdapter adapter;
    final Player player;

    CharacterClickListener(CharacterAdapter adapter, Player player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.getContext(), HomeActivity.class);
        intent.putExtra(HomeActivity.Companion.getNameKey(), this.player.getKey());
        // The intent is built with the adapter's context but started from the owning activity.
        this.adapter.activity.startActivity(intent);
    }
}
