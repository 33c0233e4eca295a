// Stand-in for RxBinding's Kotlin extension textChanges: a TextView's text, now and after each change, as an Observable.
package com.jakewharton.rxbinding.widget

import android.widget.TextView
import rx.Observable

fun TextView.textChanges(): Observable<CharSequence> = RxTextView.textChanges(this)
