/*
 * Context and ViewGroup helpers: dp-to-pixel conversion from the display density, a tablet flag
 * read from a boolean resource, title visibility derived from that flag, a compat color lookup,
 * and layout inflation into a parent.
 */
package io.vokal.d20.core.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import io.vokal.d20.core.BoolResources;

public final class ConfigUtils {
    public static final float dpToPxFloat(Context $receiver, float dp) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        float density = $receiver.getResources().getDisplayMetrics().density;
        // For example, density 2.0 and 12.5 dp give 25.0 px; the fraction is kept.
        return density * dp;
    }

    public static final int dpToPx(Context $receiver, float dp) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        float density = $receiver.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, so 1.5 dp at density 1.5 gives 2.25 and returns 2.
        return (int)(dp * density);
    }

    public static final boolean isTablet(Context $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // The value comes from resources, so it follows whichever resource qualifiers define
        // is_tablet for the current configuration.
        return $receiver.getResources().getBoolean(BoolResources.is_tablet);
    }

    // A screen shows its own title on phones; on tablets the host shows it, as with the toolbars.
    public static final boolean shouldShowTitle(Context $receiver) {
        return !isTablet($receiver);
    }

    public static final int getColorCompat(Context $receiver, int res) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        return ContextCompat.getColor($receiver, res);
    }

    public static final View inflate(ViewGroup $receiver, int layout, boolean add) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // When add is true, the view is attached to the parent and LayoutInflater returns the
        // parent itself, not the inflated view; when add is false, the parent only supplies layout
        // parameters.
        View view = LayoutInflater.from($receiver.getContext()).inflate(layout, $receiver, add);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026nflate(layout, this, add)");
        return view;
    }

    // Default-argument variant: "add" falls back to true when bit 2 of the mask is set
    public static View inflate$default(ViewGroup $receiver, int layout, boolean add, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inflate");
        }
        return inflate($receiver, layout, (mask & 2) != 0 ? true : add);
    }

    /**
     * Screen densities in dots per inch; the display density is dpi divided by 160, so
     * DENSITY_XHIGH at 320 matches a density of 2.0.
     */
    private static final int DENSITY_LOW = 120;

    private static final int DENSITY_MEDIUM = 160;

    private static final int DENSITY_HIGH = 240;

    private static final int DENSITY_TV = 213;

    private static final int DENSITY_XHIGH = 320;

    private static final int DENSITY_XXHIGH = 480;

    private static final int DENSITY_XXXHIGH = 640;

    private static final int DENSITY_ANY = 65534;
}
