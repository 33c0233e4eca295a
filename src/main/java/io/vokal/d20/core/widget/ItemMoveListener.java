package io.vokal.d20.core.widget;

/**
 * A list whose item at start can be moved to end.
 */
public interface ItemMoveListener {
    /**
     * Both are adapter positions: start before the move and end after it.
     */
    void moveItem(int start, int end);
}
