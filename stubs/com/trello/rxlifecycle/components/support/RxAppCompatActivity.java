// Stand-in for RxLifecycle's support RxAppCompatActivity: streams bound to it end when it is destroyed.
package com.trello.rxlifecycle.components.support;

import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Ends all bound streams at onDestroy; RxLifecycle ends each at its binding event's opposite.
 */
public class RxAppCompatActivity extends AppCompatActivity implements LifecycleProvider {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create(false);

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return source -> source.takeUntil(destroyed.filter(isDestroyed -> isDestroyed));
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        super.onDestroy();
    }
}
