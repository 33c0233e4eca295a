/*
 * Shows one string resource in a dialog without a title. The resource id arrives in the arguments,
 * which LegendDetailsFragmentKt.newInstance sets, and onViewCreated places the text under a title
 * drawn in the app font. viewCache is emptied each time the view is destroyed.
 */
package io.vokal.d20.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.util.ResourceText;

public final class LegendDetailsFragment extends DialogFragment {
   public static final LegendDetailsCompanion Companion = new LegendDetailsCompanion((DefaultConstructorMarker)null);
   private static final String TAG = "LegendDetailsFragment";
   private HashMap viewCache;

   public void clearViewCache() {
      // The map is only checked here and never created, so when it was never filled the clear is
      // skipped.
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style must be set in onCreate, before the dialog is built.
      this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the dialog fragment adds the returned view itself.
      View v = inflater.inflate(LayoutIds.legend_details_fragment, container, false);
      Intrinsics.checkNotNullExpressionValue(v, "inflater.inflate(R.layou\u2026agment, container, false)");
      return v;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View v, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(v, "v");
      // The arguments must exist and must hold a real id. Without arguments, getArguments returns
      // null. With the -1 default, getString below throws Resources.NotFoundException.
      int resource = this.getArguments().getInt("resource", -1);
      TextView titleView = (TextView)v.findViewById(ViewIds.title);
      Context activity = this.getActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "activity");
      // The title always shows the legend string, whatever resource the body shows.
      titleView.setText(ResourceText.fontSpannableFromResource(activity, StringResourceIds.legend));
      ((TextView)v.findViewById(ViewIds.content)).setText(String.valueOf(this.getActivity().getResources().getString(resource)));
   }
}
