/*
 * Mirrors the flaw field into one flaw trait: it edits its description, adds it on the first
 * non-blank text, or removes it when the text goes blank.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

public class FlawTraitAction(val fragment: BackgroundDetailsFragment, val title: String): Action1<CharSequence> {
  override fun call(text: CharSequence?) {
    if (fragment.flaw != null) {
      if (text != null && !text.isBlank()) {
        // indexOf finds the held trait object in the list, so its description is changed in place.
        fragment.background.traits[fragment.background.traits.indexOf(fragment.flaw)]!!
                .description = text.toString()
      } else {
        fragment.background.traits.remove(fragment.flaw)
        fragment.flaw = null
      }
    } else if (text != null && !text.isBlank()) {
      fragment.flaw = Trait("${title}:${System.currentTimeMillis()}", title, text.toString())
      fragment.background.traits.add(fragment.flaw)
    }
  }
}
