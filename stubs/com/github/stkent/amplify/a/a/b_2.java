// Stand-in: Amplify app-info provider interface (obfuscated IAppInfoProvider).
package com.github.stkent.amplify.a.a;

public interface b_2 {}
