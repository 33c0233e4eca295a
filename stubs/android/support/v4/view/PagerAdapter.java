// Stand-in for the support library's PagerAdapter: gives a ViewPager its pages.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** Puts page position into container; the fragment adapters below do this. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem");
    }

    /** Takes page position, made by instantiateItem, out of container. */
    public void destroyItem(ViewGroup container, int position, Object page) {
        throw new UnsupportedOperationException("destroyItem");
    }
}
