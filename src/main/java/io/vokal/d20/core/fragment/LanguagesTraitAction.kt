/*
 * Keeps one languages trait in step with the languages field. Non-blank text creates or updates
 * its description, and blank or null text removes it and clears the fragment's field.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

public class LanguagesTraitAction(val fragment: BackgroundDetailsFragment, val title: String): Action1<CharSequence> {
  override fun call(text: CharSequence?) {
    if (fragment.languages != null) {
      if (text != null && !text.isBlank()) {
        fragment.background.traits[fragment.background.traits.indexOf(fragment.languages)]!!
                .description = text.toString()
      } else {
        fragment.background.traits.remove(fragment.languages)
        // Clearing the field lets the next non-blank text create a fresh trait.
        fragment.languages = null
      }
    } else if (text != null && !text.isBlank()) {
      fragment.languages = Trait("${title}:${System.currentTimeMillis()}", title, text.toString())
      fragment.background.traits.add(fragment.languages)
    }
  }
}
