package io.vokal.d20.core.activity;

import android.view.View;

import io.realm.BaseRealm;
import io.realm.bk;
import io.realm.bs;
import io.realm.bu;
import io.vokal.d20.core.model.ClassFeature;

final class EquipClickListener implements View.OnClickListener {
    final SelectClassFeaturesAdapter adapter;
    final boolean equipped;
    final ClassFeature feature;

    EquipClickListener(SelectClassFeaturesAdapter adapterParam, boolean equippedParam, ClassFeature featureParam) {
        this.adapter = adapterParam;
        this.equipped = equippedParam;
        this.feature = featureParam;
    }

    public final void onClick(View view) {
        if (!this.equipped) {
        // Tapping an unequipped row adds the feature to the player's class features inside a Realm
        // write transaction, then closes the screen. Tapping a row already equipped does nothing.
        this.adapter.activity.getRealm().a(new bk() {

                public final void execute(BaseRealm r) {
                    ((bs)EquipClickListener.this.adapter.getPlayer().getClassFeatures()).a((bu)EquipClickListener.this.feature);
                }
            });
            // finish() runs after the write block returns, so the screen closes only once the
            // feature has been added.
            this.adapter.activity.finish();
        }
    }
}
