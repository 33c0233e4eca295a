/*
 * Supplies the fragment for each pager page and hears each change of page.
 */
package io.vokal.d20.core.adapter;

import android.support.v4.app.Fragment;

public interface PageInterface {
    void onPageChanged(int oldPage, int newPage);

    Fragment getFragment(int position);
}
