// Stand-in: obfuscated in-app billing service interface (com.a.a.a.a_2), implemented by IInAppBillingService.
package com.a.a.a;

import android.os.Bundle;

public interface a_2 {
  /** getPurchases */
  Bundle a(int apiVersion, String packageName, String type, String continuationToken);
}
