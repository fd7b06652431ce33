/*
 * An annotation whose single setting, enabled, can be read back through reflection at run time.
 */
package com.aspose.drawing.internal.uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime marker for methods, types and constructors.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR })
public @interface Marker
{
	// Defaults to false when the annotation is applied without it.
	boolean enabled() default false;
}
