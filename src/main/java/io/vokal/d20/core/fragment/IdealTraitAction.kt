/*
 * Keeps one ideal trait in step with the ideal field. Non-blank text creates or updates the trait,
 * and blank text removes it and sets the fragment's ideal back to null.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

public class IdealTraitAction(val fragment: BackgroundDetailsFragment, val title: String): Action1<CharSequence> {
  override fun call(text: CharSequence?) {
    if (fragment.ideal != null) {
      if (text != null && !text.isBlank()) {
        fragment.background.traits[fragment.background.traits.indexOf(fragment.ideal)]!!
                .description = text.toString()
      } else {
        fragment.background.traits.remove(fragment.ideal)
        fragment.ideal = null
      }
    } else if (text != null && !text.isBlank()) {
      // Title "Ideal" at millisecond 1234 yields first argument "Ideal:1234".
      fragment.ideal = Trait("${title}:${System.currentTimeMillis()}", title, text.toString())
      fragment.background.traits.add(fragment.ideal)
    }
  }
}
