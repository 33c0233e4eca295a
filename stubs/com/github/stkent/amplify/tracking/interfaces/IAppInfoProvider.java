// Stand-in: Amplify app-info provider interface (com.github.stkent.amplify.tracking.interfaces.IAppInfoProvider).
package com.github.stkent.amplify.tracking.interfaces;

public interface IAppInfoProvider {}
