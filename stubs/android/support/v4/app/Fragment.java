// Stand-in for the support library's Fragment: each one is hosted by a platform fragment (Fragment.Host) that drives its life.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Host host;
    private Bundle arguments;

    public Fragment() {
    }

    /** The platform fragment that stands for this one in the platform FragmentManager. */
    Host host() {
        if (host == null) {
            host = new Host();
            host.fragment = this;
            if (arguments != null) host.setArguments(arguments);
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final Resources getResources() {
        return host().getResources();
    }

    /**
     * A new wrapper comes on each call, here and in getChildFragmentManager, so two results are
     * never the same object, unlike the support library's managers.
     */
    public final FragmentManager getFragmentManager() {
        android.app.FragmentManager fm = host == null ? null : host.getFragmentManager();
        return fm == null ? null : new FragmentManager(getActivity(), fm);
    }

    public final FragmentManager getChildFragmentManager() {
        return new FragmentManager(getActivity(), host().getChildFragmentManager());
    }

    public final Fragment getParentFragment() {
        android.app.Fragment parent = host == null ? null : host.getParentFragment();
        return parent instanceof Host ? ((Host) parent).fragment : null;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
        if (host != null) host.setArguments(args);
    }

    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host().startActivityForResult(intent, requestCode);
    }

    /**
     * Only the callbacks below exist and reach a fragment; onAttach, onStart, onStop,
     * onSaveInstanceState and the other support Fragment callbacks are neither declared nor called
     * here.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The platform fragment that hosts a support fragment and hands every life-cycle call on to it. It is a
     * platform DialogFragment, which shows itself inline when added to a container and as a dialog when shown.
     */
    public static class Host extends android.app.DialogFragment {
        Fragment fragment;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (fragment != null) fragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (fragment == null) return null;
            LayoutInflater own = inflater.cloneInContext(inflater.getContext());
            if (own.getFactory() == null) own.setFactory2(new ChildFragmentFactory());
            return fragment.onCreateView(own, container, savedInstanceState);
        }

        /** A layout's fragment tag naming a support fragment: a frame with the tag's id and layout, holding that fragment as a child. */
        private class ChildFragmentFactory implements LayoutInflater.Factory2 {
            private static final String ANDROID = "http://schemas.android.com/apk/res/android";

            @Override
            public View onCreateView(View parent, String name, Context context, android.util.AttributeSet attrs) {
                if (!"fragment".equals(name)) return null;
                // Only android:name is read, and the child sits in a frame built from the tag's
                // attributes, whereas the support library also reads a class attribute and puts
                // the fragment's own view where the tag was.
                String type = attrs.getAttributeValue(ANDROID, "name");
                int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
                android.widget.FrameLayout frame = new android.widget.FrameLayout(context, attrs);
                if (getChildFragmentManager().findFragmentById(id) == null) {
                    try {
                        Fragment child = (Fragment) Class.forName(type).getDeclaredConstructor().newInstance();
                        getChildFragmentManager().beginTransaction().add(id, child.host()).commit();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create fragment " + type, e);
                    }
                }
                return frame;
            }

            @Override
            public View onCreateView(String name, Context context, android.util.AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (fragment != null) fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (fragment != null) fragment.onResume();
        }

        @Override
        public void onPause() {
            if (fragment != null) fragment.onPause();
            super.onPause();
        }

        @Override
        public void onDestroyView() {
            if (fragment != null) fragment.onDestroyView();
            super.onDestroyView();
        }

        @Override
        public void onDestroy() {
            if (fragment != null) fragment.onDestroy();
            super.onDestroy();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
