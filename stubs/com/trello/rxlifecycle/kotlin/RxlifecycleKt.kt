// Stand-in for RxLifecycle's Kotlin extension bindToLifecycle: ties a stream to a screen's life.
package com.trello.rxlifecycle.kotlin

import com.trello.rxlifecycle.LifecycleProvider
import rx.Observable

fun <T> Observable<T>.bindToLifecycle(provider: LifecycleProvider): Observable<T> = compose(provider.bindToLifecycle<T>())
