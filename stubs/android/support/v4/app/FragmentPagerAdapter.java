// Stand-in for the support library's FragmentPagerAdapter: keeps each page's fragment and attaches the shown one.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    /**
     * Pages live in this map instead of being found by tag, and each call commits at once rather
     * than in finishUpdate, unlike the support class.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = pages.get(position);
        FragmentTransaction transaction = manager.beginTransaction();
        if (page == null) {
            page = getItem(position);
            pages.put(position, page);
            transaction.add(container.getId(), page);
        } else {
            transaction.platform.attach(page.host());
        }
        transaction.commit();
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.platform.detach(((Fragment) page).host());
        transaction.commit();
    }
}
