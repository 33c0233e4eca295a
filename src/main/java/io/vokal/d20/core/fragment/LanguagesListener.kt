/*
 * Keeps a single languages trait on the fragment's race in step with the text. Blank text removes
 * it, and other text either creates it once or updates its description.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.model.Trait
import rx.functions.Action1

internal class LanguagesListener(val fragment: RaceDetailsFragment, val title: String) : Action1<CharSequence> {
    override fun call(text: CharSequence?) {
        if (fragment.selectedTrait == null) {
            if (text != null && text.isNotBlank()) {
                // The id joins the title with the current millis, so a languages trait created
                // again after removal gets a new id.
                fragment.selectedTrait = Trait("$title:${System.currentTimeMillis()}", title, text.toString()).apply {
                    fragment.race.traits.add(this)
                }
            }
        } else {
            if (text == null || text.isBlank()) {
                fragment.race.traits.remove(fragment.selectedTrait!!)
                fragment.selectedTrait = null
            } else {
                val index = fragment.race.traits.indexOf(fragment.selectedTrait!!)
                fragment.race.traits[index].description = text.toString()
            }
        }
    }
}
