/*
 * Exposes CombatScoresFragment's combat scores code through an instance; the marker constructor
 * only delegates to the private one.
 */
package io.vokal.d20.core.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CombatScoresCompanion {

  private CombatScoresCompanion() {
  }

  public CombatScoresCompanion(DefaultConstructorMarker marker) {
    this();
  }

  public final int getCombatScoresCode() {
    return CombatScoresFragment.getCombatScoresCode();
  }
}
