/*
 * Sizes the combat modifier window on tablets once its container has been measured. The window
 * takes the container's width, and its height is the container's height plus the done button's
 * height, so both fit.
 */
package io.vokal.d20.core.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import io.vokal.d20.core.ViewIds;

public final class ModContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final View view;
  final CombatModifierActivity activity;

  ModContainerLayoutListener(View view, CombatModifierActivity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {

    // Runs once, sizing the window to the container plus the done button
    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
      // The listener is removed before resizing so it acts only once. For example, a 600x400
      // container and an 80-pixel button give a 600x480 window.
      this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      Window window = activity.getWindow();
      int width = ((LinearLayout) activity.findCachedView(ViewIds.mod_container)).getWidth();
      int height = ((LinearLayout) activity.findCachedView(ViewIds.mod_container)).getHeight();
      window.setLayout(width, ((Button) activity.findCachedView(ViewIds.done)).getHeight() + height);
    }
  }
}
