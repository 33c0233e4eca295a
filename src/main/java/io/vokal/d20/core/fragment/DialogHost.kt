package io.vokal.d20.core.fragment

/** The update dialog's modes: the stats editor shows the player's details (UpdateDetailsFragment's second type). */
object DialogHost {
  /**
   * Returns TYPE_DETAILS itself, so any check against that constant also matches this mode.
   */
  fun updateStatsMode() = UpdateDetailsFragment.TYPE_DETAILS
}
