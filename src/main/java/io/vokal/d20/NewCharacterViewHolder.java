/*
 * Holds the new-character row and makes the whole item view clickable through
 * NewCharacterClickListener. It keeps the adapter so that listener can reach the activity.
 */
package io.vokal.d20;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class NewCharacterViewHolder extends RecyclerView.ViewHolder {
    final CharacterAdapter adapter;

    public NewCharacterViewHolder(CharacterAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        v.setOnClickListener(new NewCharacterClickListener(this));
    }
}
