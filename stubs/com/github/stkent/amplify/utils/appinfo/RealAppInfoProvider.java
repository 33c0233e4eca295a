// Stand-in: Amplify's app and device information (com.github.stkent.amplify.utils.appinfo.RealAppInfoProvider).
package com.github.stkent.amplify.utils.appinfo;

public class RealAppInfoProvider {}
