// Stand-in for the support library's FragmentTransaction: hands on to the platform android.app.FragmentTransaction,
// which runs the steps in order, as the support library does (so a detach and attach of one fragment rebuilds it).
package android.support.v4.app;

import android.content.Context;

public class FragmentTransaction {
    private final Context context;
    final android.app.FragmentTransaction platform;

    FragmentTransaction(Context context, android.app.FragmentTransaction platform) {
        this.context = context;
        this.platform = platform.setReorderingAllowed(false);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        platform.add(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(fragment.host());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        platform.detach(fragment.host());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        platform.attach(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    /** The platform animates fragments with animators only; view animations (anim resources) are left out. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        if (isAnimator(enter) && isAnimator(exit)) {
            // If either one is an anim resource, neither is set.
            platform.setCustomAnimations(enter, exit);
        }
        return this;
    }

    private boolean isAnimator(int id) {
        return "animator".equals(context.getResources().getResourceTypeName(id));
    }

    public int commit() {
        return platform.commit();
    }
}
