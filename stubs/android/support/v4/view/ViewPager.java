// Stand-in for the support library's ViewPager: shows its adapter's current page and switches pages, also by a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private Object currentPage;
    private float downX;
    private float downY;
    private boolean swiping;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null && currentPage != null) adapter.destroyItem(this, currentItem, currentPage);
        adapter = newAdapter;
        currentItem = 0;
        currentPage = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && currentPage != null) return;
        if (currentPage != null) adapter.destroyItem(this, currentItem, currentPage);
        currentItem = item;
        // Only the current page exists, unlike ViewPager, which also keeps its neighbours.
        currentPage = adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            // Only onPageSelected is called; scroll and scroll-state callbacks never come.
            listener.onPageSelected(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe(event);
        return true;
    }

    /**
     * Takes the finger once it has moved sideways past the touch slop and more than up or down; on lifting,
     * turns to the next page (finger to the left) or the previous one when it went at least 25dp sideways.
     */
    private boolean swipe(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                swiping |= Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) * 0.5f > Math.abs(event.getY() - downY);
                return swiping;
            case MotionEvent.ACTION_UP:
                if (swiping && Math.abs(dx) >= 25 * getResources().getDisplayMetrics().density) setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                // and, as on a cancel, the swipe ends
            default:
                boolean was = swiping;
                swiping = false;
                return was;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
