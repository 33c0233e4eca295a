/*
 * Sizes the class details window on tablets to the details container. It waits for a global layout
 * pass in which the container has a nonzero measured width and height.
 */
package io.vokal.d20.core.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;

import io.vokal.d20.core.ViewIds;

public final class WindowSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final View view;
  final ClassDetailsActivity activity;

  WindowSizeListener(View view, ClassDetailsActivity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {

    // Runs once, after the container has a measured size
    if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
      // The listener is removed first so later layout passes leave the window size alone. For
      // example, a 500x700 container gives a 500x700 window.
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      Window window = activity.getWindow();
      window.setLayout(((LinearLayout)activity.findCachedView(ViewIds.details_container)).getWidth(), ((LinearLayout)activity.findCachedView(ViewIds.details_container)).getHeight());

    }
  }
}
