package io.vokal.d20.core.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import c.f.b.j;

/**
 * A ViewPager that takes no touch input. Pages change only through calls such as setCurrentItem,
 * never by swiping.
 */
public final class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        j.b(context, "context");
        j.b(attrs, "attrs");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        j.b(event, "event");
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        j.b(event, "event");
        return false;
    }
}
