// Stand-in: Amplify app-info provider (com.github.stkent.amplify.tracking.AppInfoProvider).
package com.github.stkent.amplify.tracking;

import com.github.stkent.amplify.tracking.interfaces.IAppInfoProvider;
import com.github.stkent.amplify.utils.appinfo.RealAppInfoProvider;

/**
 * Its constructor ignores its argument.
 */
public class AppInfoProvider implements IAppInfoProvider {
  public AppInfoProvider(RealAppInfoProvider appInfo) {}
}
