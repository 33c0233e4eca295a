/*
 * Has no members, so it offers only an implicit public constructor.
 */
package io.vokal.d20.core;

public final class StyleResources {
}
