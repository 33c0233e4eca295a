// Stand-in: Play in-app billing v3 service (AIDL IInAppBillingService); always answers unpaid, sells nothing.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import java.util.ArrayList;

/**
 * Stub answers every call locally with fixed bundles instead of dispatching over binder like a
 * generated AIDL stub.
 */
public interface IInAppBillingService extends com.a.a.a.a_2 {
  int BILLING_UNAVAILABLE = 3;

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

  Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

  Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

  @Override
  default Bundle a(int apiVersion, String packageName, String type, String continuationToken) {
    return getPurchases(apiVersion, packageName, type, continuationToken);
  }

  /** The local binder: no product is offered, no purchase flow starts and nothing is owned. */
  class Stub extends Binder implements IInAppBillingService, IInterface {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IInAppBillingService asInterface(IBinder binder) {
      if (binder == null) return null;
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      // A remote binder gets a fresh local Stub, not a proxy that forwards calls to the billing
      // service.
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
      result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
      return result;
    }

    private static Bundle unavailable() {
      Bundle result = new Bundle();
      result.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
      return result;
    }
  }
}
