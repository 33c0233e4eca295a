/*
 * Contract for writing a value out under a given name, which delivers the resulting File through
 * an Observable.
 */
package io.vokal.d20.core.model;

import java.io.File;

import rx.Observable;

public abstract interface Exporter<T> {
  public abstract Observable<File> export(String name, T value);
}
