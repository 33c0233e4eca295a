// Stand-in: Amplify environment-info provider interface (obfuscated IEnvironmentInfoProvider).
package com.github.stkent.amplify.a.a;

public interface f {}
