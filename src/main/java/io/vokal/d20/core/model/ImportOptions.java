/*
 * Immutable pair of flags, clearByName and clearAll, which both default to false.
 */
package io.vokal.d20.core.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImportOptions {
  private final boolean clearAll;
  private final boolean clearByName;

  public ImportOptions() {
    this(false, false, 3, null);
  }

  /**
   * Takes clearByName first and clearAll second, the reverse of the order in which the fields are
   * declared.
   */
  public ImportOptions(boolean clearByName, boolean clearAll) {
    this.clearByName = clearByName;
    this.clearAll = clearAll;
  }

  // Each set bit in mask replaces the matching argument with false.
  public ImportOptions(boolean clearByName, boolean clearAll, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false : clearByName, (mask & 2) != 0 ? false : clearAll);
  }

  public final boolean getClearAll() {
    return this.clearAll;
  }

  public final boolean getClearByName() {
    return this.clearByName;
  }
}
