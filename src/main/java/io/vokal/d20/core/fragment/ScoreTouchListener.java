/*
 * Forwards a row's touch-down to the adapter's current item-touch listener.
 */
package io.vokal.d20.core.fragment;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

final class ScoreTouchListener implements View.OnTouchListener {
    final ReorderableScoreAdapter adapter;
    final ScoreViewHolder holder;

    ScoreTouchListener(ReorderableScoreAdapter adapter, ScoreViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener is fetched on each touch, so a later setItemTouchListener takes effect at
        // once.
        if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
            this.adapter.getItemTouchListener().invoke(this.holder);
        }
        // Returning false leaves the event unconsumed, so the view's usual touch handling still
        // runs.
        return false;
    }
}
