/*
 * Handles a click on a feat row's details button by passing that row's feat to the adapter's
 * details callback.
 */
package io.vokal.d20.core.activity;

import android.view.View;

import io.vokal.d20.core.model.Feat;

import kotlin.jvm.functions.Function1;

final class DetailsButtonListener implements View.OnClickListener {
    final SelectFeatAdapter adapter;
    final Feat feat;

    DetailsButtonListener(SelectFeatAdapter adapter, Feat feat) {
        this.adapter = adapter;
        this.feat = feat;
    }

    public final void onClick(View view) {
        // Fetched when clicked, not when bound, so a callback set after binding still applies to
        // existing rows.
        Function1 callback = this.adapter.getDetailsCallback();
        callback.invoke(this.feat);
    }
}
