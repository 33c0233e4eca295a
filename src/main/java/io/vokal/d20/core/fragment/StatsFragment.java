/*
 * Hosts the stats step: it inflates the stats layout and keeps exactly one build fragment in the
 * stats container. Checking a build-type radio button replaces that child with the matching
 * fragment. On first creation SpellUpdateFragment is placed as the starting child; on recreation
 * the child fragment manager's restored child is left alone.
 */
package io.vokal.d20.core.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StatsFragment extends Fragment {
  private HashMap viewCache;

  public void clearViewCache() {
    if (viewCache != null) viewCache.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");

    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(LayoutIds.add_characters_stats_fragment, container, false);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    clearViewCache();
  }

  @Override public void onViewCreated(View v, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(v, "v");

    super.onViewCreated(getView(), savedInstanceState);
    ((RadioGroup) v.findViewById(ViewIds.build_type)).setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override
          public final void onCheckedChanged(RadioGroup group, int checkedId) {
            Fragment fragment;
            // Both the custom id and any unmatched id lead to SpellUpdateFragment. For example,
            // checking the standard button gives StandardBuildFragment.
            if (checkedId == ViewIds.custom) {
              fragment = (new SpellUpdateFragment());
            } else if (checkedId == ViewIds.point) {
              fragment = (new PointBuildFragment());
            } else if (checkedId == ViewIds.standard) {
              fragment = (new StandardBuildFragment());
            } else {
              fragment = (new SpellUpdateFragment());
            }

            // replace, not add, so the new build fragment displaces the previous one rather than
            // stacking over it.
            getChildFragmentManager().beginTransaction()
                .replace(ViewIds.stats_container, fragment)
                .commit();
          }
        });
    // Only when there is no saved state; after recreation the child manager restores the previous
    // child, and committing here would overwrite it.
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction()
          .replace(ViewIds.stats_container, new SpellUpdateFragment())
          .commit();
    }
  }
}
