/*
 * Builds an UpdateDetailsFragment whose argument bundle carries the given type under the key
 * "type".
 */
package io.vokal.d20.core.fragment;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class ScoreFragmentFactory {
    @NotNull
    public static final UpdateDetailsFragment createScoreFragment(int type) {
        UpdateDetailsFragment fragment = new UpdateDetailsFragment();
        // Set first, so that getArguments returns a bundle.
        fragment.setArguments(new Bundle());
        Bundle args = fragment.getArguments();
        args.putInt("type", type);
        return fragment;
    }
}
