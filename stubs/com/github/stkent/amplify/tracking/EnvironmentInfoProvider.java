// Stand-in: Amplify environment-info provider (com.github.stkent.amplify.tracking.EnvironmentInfoProvider).
package com.github.stkent.amplify.tracking;

import com.github.stkent.amplify.tracking.interfaces.IEnvironmentInfoProvider;
import com.github.stkent.amplify.utils.appinfo.RealAppInfoProvider;

/**
 * Its constructor ignores its argument.
 */
public class EnvironmentInfoProvider implements IEnvironmentInfoProvider {
  public EnvironmentInfoProvider(RealAppInfoProvider appInfo) {}
}
