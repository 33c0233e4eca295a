// Stand-in for RxLifecycle's support RxFragment: streams bound while its view stands end when the view goes, others when it is destroyed.
package com.trello.rxlifecycle.components.support;

import android.support.v4.app.Fragment;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxFragment extends Fragment implements LifecycleProvider {
    /** false when the view is destroyed, true when the fragment is. */
    private final PublishSubject<Boolean> ends = PublishSubject.create();
    private boolean destroyed;

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Never ends at onPause or onStop, unlike RxLifecycle.
        final boolean untilViewEnds = getView() != null;
        final Observable<Boolean> end = destroyed ? Observable.just(true) : ends.filter(fragmentEnds -> fragmentEnds || untilViewEnds);
        return source -> source.takeUntil(end);
    }

    @Override
    public void onDestroyView() {
        ends.onNext(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        ends.onNext(true);
        super.onDestroy();
    }
}
