// Stand-in: Amplify environment factory (obfuscated com.github.stkent.amplify.b.a.a_2).
package com.github.stkent.amplify.b.a;

public final class a_2 {
  private a_2() {}

  public static b_2 a() {
    return new b_2();
  }
}
