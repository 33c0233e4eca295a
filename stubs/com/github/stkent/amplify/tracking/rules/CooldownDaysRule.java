// Stand-in: Amplify event rule with a count of days or times (com.github.stkent.amplify.tracking.rules.CooldownDaysRule).
package com.github.stkent.amplify.tracking.rules;

public class CooldownDaysRule {
  public CooldownDaysRule(int value) {}
}
