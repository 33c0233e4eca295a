package io.vokal.d20.core.model

/** A screen that redraws the character after a change. */
interface PlayerRefresh {
    /**
     * Redraws views, so call it on the main thread.
     */
    fun refresh()
}
