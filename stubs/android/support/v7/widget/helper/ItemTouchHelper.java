// Stand-in for the support library's ItemTouchHelper: swipes a RecyclerView's rows aside and drags them to new places.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper implements View.OnTouchListener {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder touched;
    private RecyclerView.ViewHolder dragged;
    private float downX;
    private float downY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.addOnItemTouchListener(this);
    }

    /** Drags the row from now on; the list's parents (a ScrollView) leave the finger to it until it lifts. */
    public void startDrag(RecyclerView.ViewHolder holder) {
        dragged = holder;
        if (recyclerView.getParent() != null) recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touched = recyclerView.findViewHolderUnder(downX, downY);
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    RecyclerView.ViewHolder target = recyclerView.findViewHolderUnder(event.getX(), event.getY());
                    // The row doesn't follow the finger, unlike ItemTouchHelper.
                    if (target != null && target != dragged) callback.onMove(recyclerView, dragged, target);
                    return true;
                }
                return swipe(event);
            default:
                boolean handled = dragged != null || swipe(event);
                dragged = null;
                touched = null;
                return handled;
        }
    }

    /** Reports a swipe once the row under the finger has moved sideways by a third of its width. */
    private boolean swipe(MotionEvent event) {
        if (touched == null) return false;
        float dx = event.getX() - downX;
        // A third of the width, where ItemTouchHelper defaults to half, with no fling.
        if (Math.abs(dx) < touched.itemView.getWidth() / 3f || Math.abs(dx) < Math.abs(event.getY() - downY)) return false;
        int direction = dx < 0 ? LEFT : RIGHT;
        if ((callback.getSwipeDirs(recyclerView, touched) & direction) == 0) return false;
        RecyclerView.ViewHolder swiped = touched;
        touched = null;
        callback.onSwiped(swiped, direction);
        return true;
    }

    public abstract static class Callback {
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /** The directions a row may be swiped in; every direction unless a subclass says otherwise. */
        int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return LEFT | RIGHT;
        }
    }

    public abstract static class SimpleCallback extends Callback {
        private final int swipeDirs;

        /**
         * dragDirs is ignored, unlike ItemTouchHelper, where it limits drag directions.
         */
        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return swipeDirs;
        }
    }
}
