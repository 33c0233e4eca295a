/*
 * Marks fields for AnnotatedFieldExclusionStrategy to leave out of Gson; runtime retention lets
 * reflection see it.
 */
package io.vokal.d20.core.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonExclude {
}
