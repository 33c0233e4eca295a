/*
 * Parses each speed edit as an integer and stores it on the race. Blank or unparsable text, such
 * as "3a", leaves the last speed in place.
 */
package io.vokal.d20.core.fragment

import rx.functions.Action1

internal class RaceSpeedListener(val fragment: RaceDetailsFragment) : Action1<CharSequence> {
    override fun call(text: CharSequence?) {
        try {
            text?.let {
                if (it.isNotBlank()) {
                    val intValue: Int = it.toString().toInt()
                    fragment.race.speed = intValue
                }
            }
        } catch (e: Exception) {
            /* Input that is not a valid speed is ignored */
        }
    }
}
