/*
 * Supplies the character sheet pages to a view pager. It creates a new fragment for a position
 * each time the pager asks for one and logs the position under HomeFragment's tag.
 */
package io.vokal.d20.core.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

final class SheetPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;

    @Override
    public int getCount() {
        // The page count is HomeFragment's last request code, so positions run from 0 to that
        // value minus one.
        return HomeFragment.Companion.getLastRequestCode();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Log.i(HomeFragment.Companion.getTag(), "Position: " + position);
        switch(position) {
            case 1:
                fragment = new AttackFragment();
                break;
            case 2:
                fragment = new SkillsFragment();
                break;
            case 3:
                fragment = new LevelSpellsFragment();
                break;
            case 4:
                fragment = new BackgroundFragment();
                break;
            // Position 0 and any position outside 1 to 4 get this fragment; for example, position
            // 2 gives SkillsFragment and position 5 gives SkillsAndAbilitiesFragment.
            default:
                fragment = new SkillsAndAbilitiesFragment();
        }

        return fragment;
    }

    public SheetPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.fragmentManager = fragmentManager;
    }
}
