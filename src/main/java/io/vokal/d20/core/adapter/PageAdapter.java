/*
 * Serves a fixed number of pages to a ViewPager and delegates each page's fragment to a
 * PageInterface. When added as the pager's page change listener, it tracks the current page so
 * each selection can report both the page left and the page reached.
 */
package io.vokal.d20.core.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public final class PageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private PageInterface pagerInterface;
    private int currentPage;
    private int pageCount;
    private FragmentManager fragmentManager;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setPagerInterface(PageInterface pagerInterface) {
        this.pagerInterface = pagerInterface;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor and has no setter, so getItem is asked only for
        // positions below it.
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        return this.pagerInterface.getFragment(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: moving from page 0 to page 2 calls onPageChanged(0, 2) and leaves currentPage
        // at 2.
        int previousPage = this.currentPage;
        this.currentPage = position;
        this.pagerInterface.onPageChanged(previousPage, position);
    }

    public PageAdapter(FragmentManager fm, int pageCount, PageInterface pagerInterface) {
        super(fm);
        this.fragmentManager = fm;
        this.pageCount = pageCount;
        this.pagerInterface = pagerInterface;
    }
}
