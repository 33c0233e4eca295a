// Stand-in for the support library's DrawerLayout: a FrameLayout whose child with a layout_gravity is the drawer, hidden until opened.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    /** Shows the drawer over the content (one drawer: the gravity is not told apart). */
    public void openDrawer(int gravity) {
        for (View drawer : drawers()) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
        }
    }

    public void closeDrawers() {
        // Hides at once, with no slide, unlike DrawerLayout.
        for (View drawer : drawers()) drawer.setVisibility(GONE);
    }

    private java.util.List<View> drawers() {
        java.util.List<View> drawers = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) drawers.add(getChildAt(i));
        }
        return drawers;
    }
}
