package io.vokal.d20.core.model

/** A screen that holds the character its fragments show and edit. */
interface PlayerHolder {
    /**
     * A var, so a fragment can swap in another character for the whole screen.
     */
    var player: Player
}
