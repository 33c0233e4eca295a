// Stand-in: Amplify environment-info provider (obfuscated EnvironmentInfoProvider).
package com.github.stkent.amplify.a;

public class e_2 implements com.github.stkent.amplify.a.a.f {
  public e_2(com.github.stkent.amplify.b.a.b_2 environment) {}
}
