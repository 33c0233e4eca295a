/*
 * Enables the next button only for non-blank names, then stores the text as the race name.
 */
package io.vokal.d20.core.fragment

import io.vokal.d20.core.activity.CreateRaceActivity
import rx.functions.Action1

internal class RaceNameListener(val fragment: RaceDetailsFragment) : Action1<CharSequence> {
    override fun call(text: CharSequence?) {
        (fragment.activity as? CreateRaceActivity)?.let {
            val nextButton = it.nextButton
            nextButton?.let {
                it.isEnabled = text != null && text.isNotBlank()
            }
        }

        fragment.race.name = text.toString()
    }
}
