// Stand-in: AboutLibraries' Libs, holding the activity style and special button enums (com.mikepenz.aboutlibraries.Libs).
package com.mikepenz.aboutlibraries;

public final class Libs {
  private Libs() {}

  public enum ActivityStyle { LIGHT_DARK_TOOLBAR }

  public enum SpecialButton { SPECIAL1, SPECIAL2 }
}
