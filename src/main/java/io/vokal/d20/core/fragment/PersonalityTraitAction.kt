/*
 * Keeps one personality trait in the background's list matching the personality field. Blank or
 * null text removes it, and non-blank text either sets its description or, if none is held, adds a
 * new trait.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

public class PersonalityTraitAction(val fragment: BackgroundDetailsFragment, val title: String): Action1<CharSequence> {
  override fun call(text: CharSequence?) {
    if (fragment.personality != null) {
      if (text != null && !text.isBlank()) {
        fragment.background.traits[fragment.background.traits.indexOf(fragment.personality)]!!
                .description = text.toString()
      } else {
        fragment.background.traits.remove(fragment.personality)
        fragment.personality = null
      }
    } else if (text != null && !text.isBlank()) {
      // Title "Personality" at millisecond 1234 produces "Personality:1234" as the first argument.
      fragment.personality = Trait("${title}:${System.currentTimeMillis()}", title, text.toString())
      fragment.background.traits.add(fragment.personality)
    }
  }
}
