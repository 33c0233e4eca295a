/*
 * Gives the details fragment the background being edited, taken from its hosting create-background
 * activity.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.activity.CreateBackgroundActivity
import io.vokal.d20.core.model.Background

public class BackgroundProvider(val fragment: BackgroundDetailsFragment) {
  fun resolveBackground(): Background = (fragment.activity as CreateBackgroundActivity).background
}
