package io.vokal.d20.core.model;

import java.io.File;

import rx.c_2;

/**
 * Writes a value under the given name and yields the resulting File.
 */
public abstract interface Exporter<T> {
  public abstract c_2<File> export(String name, T value);
}
