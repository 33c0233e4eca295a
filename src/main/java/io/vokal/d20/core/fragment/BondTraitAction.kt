/*
 * Keeps one bond trait in the background's list in step with the bond field. Non-blank text
 * updates or creates it, while blank or null text removes it and clears the reference.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

public class BondTraitAction(val fragment: BackgroundDetailsFragment, val title: String): Action1<CharSequence> {
  override fun call(text: CharSequence?) {
    if (fragment.bond != null) {
      if (text != null && !text.isBlank()) {
        fragment.background.traits[fragment.background.traits.indexOf(fragment.bond)]!!
                .description = text.toString()
      } else {
        fragment.background.traits.remove(fragment.bond)
        fragment.bond = null
      }
    } else if (text != null && !text.isBlank()) {
      // Title "Bond" at time 1234 gives first argument "Bond:1234", and the title becomes the name
      // later matched.
      fragment.bond = Trait("${title}:${System.currentTimeMillis()}", title, text.toString())
      fragment.background.traits.add(fragment.bond)
    }
  }
}
