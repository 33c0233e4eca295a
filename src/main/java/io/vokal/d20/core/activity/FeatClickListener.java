/*
 * Handles a click on a feat row by passing that row's feat to the adapter's current select
 * callback.
 */
package io.vokal.d20.core.activity;

import android.view.View;

import io.vokal.d20.core.model.Feat;

import kotlin.jvm.functions.Function1;

final class FeatClickListener implements View.OnClickListener {
    final SelectFeatAdapter adapter;
    final Feat feat;

    FeatClickListener(SelectFeatAdapter adapter, Feat feat) {
        this.adapter = adapter;
        this.feat = feat;
    }

    public final void onClick(View view) {
        // Fetched when clicked, so replacing the callback through setSelectCallback affects rows
        // that are already bound.
        Function1 callback = this.adapter.getSelectCallback();
        callback.invoke(this.feat);
    }
}
