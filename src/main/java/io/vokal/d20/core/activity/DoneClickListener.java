/*
 * Makes the tablet done button behave like back: onClick calls onBackPressed, which saves the
 * modifiers, sets RESULT_OK and closes the screen.
 */
package io.vokal.d20.core.activity;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {

  final CombatModifierActivity activity;

  DoneClickListener(CombatModifierActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
