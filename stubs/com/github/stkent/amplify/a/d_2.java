// Stand-in: Amplify app-info provider (obfuscated AppInfoProvider).
package com.github.stkent.amplify.a;

public class d_2 implements com.github.stkent.amplify.a.a.b_2 {
  public d_2(com.github.stkent.amplify.b.a.b_2 environment) {}
}
