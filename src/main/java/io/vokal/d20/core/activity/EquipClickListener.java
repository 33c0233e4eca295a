/*
 * On a class-feature row click, adds the feature to the player's class features inside a Realm
 * write transaction and closes the activity. A click on a row the player already had at bind time
 * does nothing.
 */
package io.vokal.d20.core.activity;

import android.view.View;

import io.realm.Realm;
import io.vokal.d20.core.model.ClassFeature;

final class EquipClickListener implements View.OnClickListener {
    final SelectClassFeaturesAdapter adapter;
    final boolean equipped;
    final ClassFeature feature;

    EquipClickListener(SelectClassFeaturesAdapter adapter, boolean equipped, ClassFeature feature) {
        this.adapter = adapter;
        this.equipped = equipped;
        this.feature = feature;
    }

    public final void onClick(View view) {
        // The flag is captured when the row is bound, so it reflects the player's features at that
        // moment, not at click time.
        if (!this.equipped) {
        this.adapter.activity.getRealm().executeTransaction(new Realm.Transaction() {

                public final void execute(Realm realm) {
                    EquipClickListener.this.adapter.getPlayer().getClassFeatures().add(EquipClickListener.this.feature);
                }
            });
            // Realm's executeTransaction runs synchronously, so the write has been committed
            // before the activity finishes.
            this.adapter.activity.finish();
        }
    }
}
