// Stand-in for RxLifecycle's LifecycleProvider: a screen that ends the streams bound to it when its life ends.
package com.trello.rxlifecycle;

import rx.Observable;

/**
 * Only bindToLifecycle; RxLifecycle also offers lifecycle() and bindUntilEvent.
 */
public interface LifecycleProvider {
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
