// Stand-in for RxLifecycle's RxAppCompatActivity under its obfuscated name (com.trello.rxlifecycle.components.support.RxAppCompatActivity): streams bound to it end when it is destroyed.
package com.f.a.a.a;

import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class a_2 extends AppCompatActivity implements LifecycleProvider {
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
