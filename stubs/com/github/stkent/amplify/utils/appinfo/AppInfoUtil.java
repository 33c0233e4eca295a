// Stand-in: Amplify's shared app-info holder (com.github.stkent.amplify.utils.appinfo.AppInfoUtil).
package com.github.stkent.amplify.utils.appinfo;

public final class AppInfoUtil {
  private AppInfoUtil() {}

  public static RealAppInfoProvider getSharedAppInfoProvider() {
    return new RealAppInfoProvider();
  }
}
