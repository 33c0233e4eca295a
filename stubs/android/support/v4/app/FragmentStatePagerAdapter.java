// Stand-in for the support library's FragmentStatePagerAdapter: makes the shown page's fragment anew and removes the one left.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        manager.beginTransaction().add(container.getId(), page).commit();
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // Saves no page state, unlike the support library's adapter.
        manager.beginTransaction().remove((Fragment) page).commit();
    }
}
