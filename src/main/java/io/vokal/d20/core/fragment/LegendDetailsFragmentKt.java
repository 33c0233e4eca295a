/*
 * Builds a LegendDetailsFragment whose arguments hold the given string resource id under
 * "resource", the key onViewCreated reads back.
 */
package io.vokal.d20.core.fragment;

import android.os.Bundle;

public final class LegendDetailsFragmentKt {
    public static final LegendDetailsFragment newInstance(int resource) {
        LegendDetailsFragment fragment = new LegendDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("resource", resource);
        fragment.setArguments(args);
        return fragment;
    }
}
