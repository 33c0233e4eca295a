/*
 * Opens FeatureDetailsActivity for one class feature when that row's details view is clicked.
 */
package io.vokal.d20.core.activity;

import android.content.Intent;
import android.view.View;

import io.vokal.d20.core.model.ClassFeature;

final class OpenDetailsListener implements View.OnClickListener {
    final SelectClassFeaturesAdapter adapter;
    final ClassFeature feature;

    OpenDetailsListener(SelectClassFeaturesAdapter adapter, ClassFeature feature) {
        this.adapter = adapter;
        this.feature = feature;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, FeatureDetailsActivity.class);
        // The key is stored under the extra name that FeatureDetailsActivity itself defines, so
        // sender and receiver agree on it.
        intent.putExtra(FeatureDetailsActivity.getExtraKey(), this.feature.getKey());
        this.adapter.activity.startActivity(intent);
    }
}
