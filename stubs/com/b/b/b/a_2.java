// Stand-in for RxBinding's RxTextView under its obfuscated name (com.b.b.b.a).
package com.b.b.b;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public final class a_2 {
    /** textChanges. */
    public static Observable<CharSequence> a(TextView view) {
        return RxTextView.textChanges(view);
    }
}
