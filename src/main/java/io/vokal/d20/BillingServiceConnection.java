/*
 * Tracks the billing service binding for a BillingActivity and records owned purchases. On
 * connection it stores the wrapped service on the activity and requests the owned in-app items.
 * When the reply's RESPONSE_CODE is 0, each owned item equal to the purchase_sku string is marked
 * true in the private "purchases" preferences. On disconnection it clears the stored service.
 */
package io.vokal.d20;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public final class BillingServiceConnection implements ServiceConnection {
    final BillingActivity activity;

    BillingServiceConnection(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        c.f.b.j.b(name, "name");
        c.f.b.j.b(service, "service");
        BillingActivity.setBillingService(this.activity, com.a.a.a.b_2.a(service));
        com.a.a.a.a_2 billingService = BillingActivity.getBillingService(this.activity);
        // A null service gives a null bundle, which fails the response check, so nothing is
        // written.
        Bundle ownedItems = billingService != null ? billingService.a(3,
                this.activity.getPackageName(), "inapp", (String) null) : null;
        if (c.f.b.j.a((Object) (ownedItems != null ? Integer.valueOf(ownedItems.getInt("RESPONSE_CODE")) : null), (Object) Integer.valueOf(0))) {
            ArrayList<String> purchasedKeys = ownedItems != null ? ownedItems
                    .getStringArrayList("INAPP_PURCHASE_ITEM_LIST") : null;
            if (purchasedKeys == null) {
                c.f.b.j.a();
            }
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("purchases", Context.MODE_PRIVATE).edit();
            // Only the configured SKU is saved; any other owned items are ignored.
            for (String key : purchasedKeys) {
                if (c.f.b.j.a((Object) key, (Object) this.activity.getString(R.string.purchase_sku))) {
                    editor.putBoolean(key, true);
                }
            }
            // commit writes the preferences synchronously on this thread.
            editor.commit();
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c.f.b.j.b(name, "name");
        // Later getBillingService calls return null until the next connection.
        BillingActivity.setBillingService(this.activity, (com.a.a.a.a_2)null);
    }
}
