/*
 * Caches a class row's name label and level field for PlayerDetailAdapter, both found in the row
 * view passed to the constructor. The adapter reads them through the getters and keeps the watcher
 * it puts on the level field in levelWatcher.
 */
package io.vokal.d20.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.ViewIds;

public final class ClassViewHolder extends RecyclerView.ViewHolder {
    final PlayerDetailAdapter adapter;

    private TextView nameView;

    private EditText levelInput;

    /** The watcher the adapter last put on levelInput, taken off when the row is bound again. */
    TextWatcher levelWatcher;

    public final TextView getNameView() {
        return nameView;
    }

    public final EditText getLevelInput() {
        return this.levelInput;
    }

    public ClassViewHolder(PlayerDetailAdapter adapter, View v) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adapter = adapter;
        // These casts throw ClassCastException if an id belongs to another widget type; a missing
        // id leaves the field null.
        this.nameView = (TextView) v.findViewById(ViewIds.class_name);
        this.levelInput = (EditText) v.findViewById(ViewIds.class_level);
    }
}
