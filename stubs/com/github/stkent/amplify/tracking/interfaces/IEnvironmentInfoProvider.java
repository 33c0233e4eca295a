// Stand-in: Amplify environment-info provider interface (com.github.stkent.amplify.tracking.interfaces.IEnvironmentInfoProvider).
package com.github.stkent.amplify.tracking.interfaces;

public interface IEnvironmentInfoProvider {}
