// Stand-in: Play in-app billing v3 service (AIDL IInAppBillingService); always answers unpaid, sells nothing.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface IInAppBillingService extends com.a.a.a.a_2 {
  int BILLING_UNAVAILABLE = 3;

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

  Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

  Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

  @Override
  default Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
    return getPurchases(apiVersion, packageName, type, continuationToken);
  }

  /** The local binder: no product is offered and no purchase flow starts; owned lists only what a test set. */
  class Stub extends Binder implements IInAppBillingService, IInterface {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static List<String> ownedSkus = Collections.emptyList();

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /** For tests only: the SKUs that getPurchases reports as owned. */
    public static void setOwnedSkusForTest(List<String> skus) {
      ownedSkus = new ArrayList<>(skus);
    }

    public static IInAppBillingService asInterface(IBinder binder) {
      if (binder == null) return null;
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IInAppBillingService ? (IInAppBillingService) local : new Stub();
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
      return unavailable();
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
      return unavailable();
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
      Bundle result = new Bundle();
      result.putInt("RESPONSE_CODE", 0);
      result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedSkus));
      return result;
    }

    private static Bundle unavailable() {
      Bundle result = new Bundle();
      result.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
      return result;
    }
  }
}
