// Stand-in for RxBinding's RxTextView: a TextView's text, now and after each change, as an Observable.
package com.jakewharton.rxbinding.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Never checks that subscription happens on the main thread, unlike RxBinding, which verifies it
 * before adding the watcher.
 */
public final class RxTextView {
    private RxTextView() {
    }

    public static Observable<CharSequence> textChanges(final TextView view) {
        return Observable.create((Observable.OnSubscribe<CharSequence>) subscriber -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(Subscriptions.create(() -> view.removeTextChangedListener(watcher)));
            subscriber.onNext(view.getText());
        });
    }
}
