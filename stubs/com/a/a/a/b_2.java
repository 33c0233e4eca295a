// Stand-in: obfuscated IInAppBillingService.Stub (com.a.a.a.b_2); hands on to the real-named stand-in.
package com.a.a.a;

import android.os.IBinder;
import com.android.vending.billing.IInAppBillingService;

public final class b_2 {
  private b_2() {}

  /** asInterface */
  public static a_2 a(IBinder binder) {
    return IInAppBillingService.Stub.asInterface(binder);
  }
}
