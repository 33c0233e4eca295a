/*
 * Declares a final class with no fields or methods.
 */
package io.vokal.d20;

public final class EmptyHolder {
}
