// Stand-in: Amplify event rule with a count of days or times (obfuscated CooldownDaysRule).
package com.github.stkent.amplify.a.c;

public class c_2 {
  public c_2(int value) {}
}
