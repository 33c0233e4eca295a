/*
 * Receives the two per-row events, selection and details request, for an AutoLevel.
 */
package io.vokal.d20.core.fragment;

import io.vokal.d20.core.model.AutoLevel;

public interface AutoLevelListener {

  void onLevelSelected(AutoLevel level);

  void onLevelDetails(AutoLevel level);
}
